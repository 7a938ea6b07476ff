/*
 * Turns a row's view type into the controller info that EasyAdapter uses to build that row.
 */
package com.belroto.dev.adapter;

interface ControllerInfoParser {
    HolderControllerInfo doParse(int viewType);
}
