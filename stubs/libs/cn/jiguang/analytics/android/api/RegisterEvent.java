// Stand-in for JAnalytics' RegisterEvent (no analytics service here); the getter keeps the app's spelling.
package cn.jiguang.analytics.android.api;

public class RegisterEvent extends Event {
    private final String registerMethod;
    private final boolean registerSuccess;

    public RegisterEvent(String registerMethod, boolean registerSuccess) {
        this.registerMethod = registerMethod;
        this.registerSuccess = registerSuccess;
    }

    public String getRegisterMthod() {
        return registerMethod;
    }

    @Override
    public String toString() {
        return "RegisterEvent{method=" + registerMethod + ", success=" + registerSuccess + ", extra=" + getExtra() + "}";
    }
}
