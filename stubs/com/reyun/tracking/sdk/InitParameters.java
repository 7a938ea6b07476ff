// Stand-in for the Reyun tracking SDK's InitParameters (not served by any registry): the public
// fields BoxApp.initTrack sets; Tracking.initWithKeyAndChannelId writes them to the log.
package com.reyun.tracking.sdk;

public class InitParameters {
    public String appKey;
    public String channelId;
    public String oaid;
    public String assetFileName;
    public String oaidLibraryString;
}
