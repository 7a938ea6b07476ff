// Stand-in for the JShare SDK's ShareParams (not served by any registry): the public fields
// ShareActivity sets; JShareInterface.share hands title and url to the system share sheet.
package cn.jiguang.share.android.api;

public class ShareParams {
    public int shareType;
    public String title;
    public String text;
    public String url;
    public String imagePath;
}
