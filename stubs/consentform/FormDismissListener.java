// Stand-in for the User Messaging Platform (consent) SDK's OnConsentFormDismissedListener: the error
// is null when the form closed normally.
package consentform;

import consenterror.ConsentFormError;

public interface FormDismissListener {
    void onConsentFormDismissed(ConsentFormError error);
}
