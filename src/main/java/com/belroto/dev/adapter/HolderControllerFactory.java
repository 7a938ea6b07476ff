/*
 * Empty marker type; an implementing class is what EasyAdapter.setControllerFactory takes to build
 * its parser.
 */
package com.belroto.dev.adapter;

public interface HolderControllerFactory {

}
