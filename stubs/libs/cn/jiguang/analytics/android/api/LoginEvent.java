// Stand-in for JAnalytics' LoginEvent (no analytics service here).
package cn.jiguang.analytics.android.api;

public class LoginEvent extends Event {
    private final String loginMethod;
    private final boolean loginSuccess;

    public LoginEvent(String loginMethod, boolean loginSuccess) {
        this.loginMethod = loginMethod;
        this.loginSuccess = loginSuccess;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    @Override
    public String toString() {
        return "LoginEvent{method=" + loginMethod + ", success=" + loginSuccess + ", extra=" + getExtra() + "}";
    }
}
