/*
 * Carries one playback event, a type ID, an ID and a payload, and delivers it to a single
 * ServiceCallback when invoked with that client.
 */
package com.galratec.musicplayer.audioservice;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.os.RemoteException;

import ipc.audioservice.ServiceCallback;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class StateUpdateAction extends Lambda implements Function1 {
   public final int typeId;
   public final int id;
   public final String payload;


   public StateUpdateAction(final int typeId, final int id, final String payload) {

      // Arity 1 tells the Kotlin Lambda base this is a one-argument function.
      super(1);

      this.typeId = typeId;
      this.id = id;
      this.payload = payload;

   }

   @Override
   public Object invoke(final Object it) {
      ServiceCallback callback = (ServiceCallback) it;
      // A null client passes the cast and is then rejected here; a RemoteException from the call
      // is only printed.
      Intrinsics.checkNotNullParameter(it, "it");
      try {
         callback.onPlaybackEvent(this.typeId, this.id, this.payload);
      } catch (RemoteException remoteException) {
         remoteException.printStackTrace();
      }
      return Unit.INSTANCE;
   }


}
