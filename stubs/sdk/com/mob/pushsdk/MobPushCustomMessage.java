// Stand-in for MobPush's custom (pass-through) message (com.mob.pushsdk.MobPushCustomMessage, not served on Maven Central).
package com.mob.pushsdk;

public class MobPushCustomMessage {
}
