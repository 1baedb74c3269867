/*
 * Wraps a non-null Throwable as a parcelable ErrorOutcome; the exception is fixed at construction
 * and is the only input to equals, hashCode, toString and parceling.
 */
package app.registration.result;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.f_2;

import util.ArgumentChecks;

public final class NetworkingFailure extends ErrorOutcome {
   public final Throwable error;
   public static final Parcelable.Creator<NetworkingFailure> CREATOR = new f_2(22);
   public NetworkingFailure(Throwable error) {
      if(error != null) {
         this.error = error;
      } else {
         ArgumentChecks.checkNotNull("error", error);
         throw null;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         NetworkingFailure that = other instanceof NetworkingFailure ? (NetworkingFailure) other : null;
         if(that == null) {
            return false;
         }

         if(!ArgumentChecks.areEqual(this.error, that.error)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Throwable keeps Object's identity hash, so two failures wrapping different exception
      // instances normally hash differently even when their messages match.
      return this.error.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Networking(error=");
      builder.append(this.error);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if(parcel != null) {
         // writeSerializable uses Java serialization, which works because Throwable is
         // Serializable; any non-serializable object reachable from the exception makes the write
         // fail.
         parcel.writeSerializable(this.error);
      } else {
         ArgumentChecks.checkNotNull("out", parcel);
         throw null;
      }
   }
}
