// Stand-in for etsyblur's AsyncPolicy: when to blur off the main thread. The stand-in dialog
// blurs nothing itself (see BlurDialogFragment), so a policy is only carried in the BlurConfig.
package com.ms_square.etsyblur;

public interface AsyncPolicy {
}
