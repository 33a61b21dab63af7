/*
 * Assigns three dependencies to fields of an InstaApp instance, one static setter per field, and
 * each InjectedFieldSignature names the field its method writes. The methods only store what they
 * receive, so the caller chooses each value and the order of the calls.
 */
package com.renritor.storysaver;

import com.renritor.storysaver.repository.BillingRepo;
import com.renritor.storysaver.repository.PrefRepository;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

public final class InstaAppInjector {
  @InjectedFieldSignature("com.renritor.storysaver.InstaApp.androidInjector")
  public static void injectAndroidInjector(InstaApp instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.renritor.storysaver.InstaApp.pref")
  public static void injectPref(InstaApp instance, PrefRepository pref) {
    instance.pref = pref;
  }

  @InjectedFieldSignature("com.renritor.storysaver.InstaApp.billingRepo")
  public static void injectBillingRepo(InstaApp instance, BillingRepo billingRepo) {
    instance.billingRepo = billingRepo;
  }
}
