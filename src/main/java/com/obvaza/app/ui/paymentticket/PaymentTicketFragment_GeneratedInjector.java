/*
 * Hilt entry point installed in the fragment component. Its single method injects
 * PaymentTicketFragment's members and is called from the generated base class during attach.
 */
package com.obvaza.app.ui.paymentticket;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentTicketFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentTicketFragment_GeneratedInjector {
  void injectPaymentTicketFragment(PaymentTicketFragment paymentTicketFragment);
}
