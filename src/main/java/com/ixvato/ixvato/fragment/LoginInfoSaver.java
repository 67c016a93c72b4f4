package com.ixvato.ixvato.fragment;

import com.ixvato.ixvato.bean.LoginInfo2;
import com.ixvato.ixvato.utils.UserPrefs;

import io.reactivex.functions.Consumer;

// Stores the coach id and weight from the fetched user info.
final class LoginInfoSaver implements Consumer<LoginInfo2> {
   /**
    * This holds no state, so the one instance is shared by every subscription that saves login
    * info.
    */
   public static final LoginInfoSaver INSTANCE = new LoginInfoSaver();

   LoginInfoSaver() {
   }

   @Override
   public final void accept(LoginInfo2 info) {
      UserPrefs.setCoachId(String.valueOf(info.getData().getMy_coach_id()));
      UserPrefs.setWeight(String.valueOf(info.getData().getWeight()));
   }
}
