package com.v.mobile.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.animation.Animation;

import com.v.util.event.Subscriber;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * A page in the screen hierarchy: Activity lifecycle callbacks, a stack of child screens and key
 * handling.
 */
public interface Screen {

    /**
     * 释放资源
     */
    void destroy();

    /**
     * 设置时间戳
     * @param timestamp 时间戳
     */
    void setTimestamp(long timestamp);

    /**
     * BaseScreen destroys itself on a new thread from this call.
     */
    void onFinished(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int responseCode, Intent data);

    /**
     * 附着到宿主
     * @param host VApplication
     */
    void attachHost(VApplication host);

    /**
     * 设置Surface类型
     */
    void setSurfaceType(SurfaceType surfaceType);

    /**
     * 添加一个子Screen
     * @param screen The Screen.
     */
    void attachChild(Screen screen);

    /**
     * 关闭
     *
     * @param result 关闭时传递的Result参数
     */
    void close(Object result);

    /**
     * 键盘事件
     *
     * @param activity Activity
     * @param keyCode KeyCode
     * @param event KeyEvent
     * @return 是否消耗事件
     */
    boolean onKeyDown(Activity activity, int keyCode, KeyEvent event);

    /**
     * BaseScreen stores a REAL screen with the host here, and for a CHILD screen ends its
     * transition.
     */
    void onCreate(Activity activity);

    void onResultDelivered(Activity activity, int requestCode, int responseCode, Intent data);

    /**
     * 弹出一个子Screen
     *
     * @param screen Screen
     */
    void pushScreen(Screen screen);

    void onCreated(Activity activity);

    /**
     * 事件总线订阅
     * @param eventName 事件名称
     */
    void subscribeEvent(String eventName, Subscriber subscriber);

    /**
     * 创建进入动画
     * @return Animation
     */
    Animation createEnterAnimation();

    void onResume(Activity activity);

    /**
     * 移除一个子Screen
     * @param screen Screen
     */
    void popScreen(Screen screen);

    /**
     * 获取内容View
     * @return BaseLayout
     */
    BaseLayout getContentView();

    void onDestroyed(Activity activity);

    /**
     * 设置父Screen
     * @param parent Screen
     */
    void setParent(Screen parent);

    /**
     * 设置Activity
     * @param activity Activity
     */
    void setActivity(Activity activity);

    /**
     * Returns true if the Screen can be dismissed.
     * @return boolean
     */
    boolean isDismissible();

    /**
     * 返回true表示隐藏栈中前一个Screen
     * @return boolean
     */
    boolean hidesPrevious();

    void onStart(Activity activity);

    /**
     * 是否处理了返回按键
     * @return 是否处理了事件
     */
    boolean onBackPressed();

    void onStarted(Activity activity);

    void onResumed(Activity activity);

    void onStop(Activity activity);

    void onStopped(Activity activity);

    void onDestroy(Activity activity);

    void onPause(Activity activity);

    void onPaused(Activity activity);

    void onRestart(Activity activity);

    void onRestarted(Activity activity);

    Class getActivityClass();

    void onFinish(Activity activity);

    /**
     * 是否处理了菜单事件
     * @return 是否处理了事件
     */
    boolean onMenuPressed();

    /**
     * Returns the container of the nearest REAL screen; non-REAL screens ask their parent.
     */
    BaseLayout getContainer();

    /**
     * 取消当前Screen
     */
    void dismiss();

    /**
     * 获取Activity
     * @return Activity
     */
    Activity getActivity();
}
