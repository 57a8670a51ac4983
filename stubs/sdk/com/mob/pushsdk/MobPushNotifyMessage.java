// Stand-in for MobPush's notification message (com.mob.pushsdk.MobPushNotifyMessage, not served on Maven Central).
package com.mob.pushsdk;

public class MobPushNotifyMessage {
}
