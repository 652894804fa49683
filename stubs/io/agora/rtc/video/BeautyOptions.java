// Stand-in for Agora RTC's beauty options (the stand-in renders no video, so it holds nothing).
package io.agora.rtc.video;

public class BeautyOptions {
}
