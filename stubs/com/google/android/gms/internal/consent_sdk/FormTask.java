// Stand-in for the User Messaging Platform (consent) SDK's task that loads the next form after one
// was shown (the int is the tag the app passes).
package com.google.android.gms.internal.consent_sdk;

public final class FormTask implements Runnable {
    private final FormManager formManager;

    public FormTask(FormManager formManager, int kind) {
        this.formManager = formManager;
    }

    @Override
    public void run() {
        formManager.loadForm();
    }
}
