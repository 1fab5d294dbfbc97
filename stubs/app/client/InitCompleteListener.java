// Stand-in for the ads SDK's initialization-complete listener (OnInitializationCompleteListener).
package app.client;

public interface InitCompleteListener {
    void onInitializationComplete();
}
