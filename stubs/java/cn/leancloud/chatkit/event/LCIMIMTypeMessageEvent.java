// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent (ChatKit is not served by the registries here).
package cn.leancloud.chatkit.event;

/**
 * Posted on the default EventBus when a message arrives for the signed-in user.
 */
public class LCIMIMTypeMessageEvent {
}
