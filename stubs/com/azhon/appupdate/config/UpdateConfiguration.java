// Stand-in for AppUpdate's UpdateConfiguration (com.azhon.appupdate, 3.x API; not served by any
// registry): only the forcedUpgrade switch MainViewModel sets (a public field, so Kotlin's
// `forcedUpgrade = true` reaches it). DownloadManager keeps it; there is no update dialog to force.
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    public boolean forcedUpgrade;
}
