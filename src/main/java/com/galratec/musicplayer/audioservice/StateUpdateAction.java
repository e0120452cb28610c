package com.galratec.musicplayer.audioservice;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.os.RemoteException;

import ipc.audioservice.ServiceCallback;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

/**
 * Wraps one playback event as a function that delivers it to a single ServiceCallback.
 */
public final class StateUpdateAction extends Lambda implements Function1 {
   public final int label;
   public final int value;
   public final String code;


   public StateUpdateAction(final int argument1, final int argument2, final String argument3) {

      // The 1 passed to the base is the function's arity: it takes one argument.
      super(1);

      this.label = argument1;
      this.value = argument2;
      this.code = argument3;

   }

   @Override
   public Object invoke(final Object it) {
      // The argument must be a non-null ServiceCallback. A null argument fails the check below.
      ServiceCallback callback = (ServiceCallback) it;
      Intrinsics.checkNotNullParameter(it, "it");
      try {
         callback.onPlaybackEvent(this.label, this.value, this.code);
      } catch (RemoteException remoteException) {
         remoteException.printStackTrace();
      }
      return Unit.INSTANCE;
   }


}
