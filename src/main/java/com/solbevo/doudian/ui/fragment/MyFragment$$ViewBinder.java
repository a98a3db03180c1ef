/*
 * Wires MyFragment's views to its fields and to its click handler. bind looks up each required
 * view by id in source through the Finder and casts it into the matching target field. For
 * clickable ids, bind attaches a DebouncingOnClickListener that forwards the view to
 * target.click(v). Every view that gets a listener is recorded on an InnerUnbinder, which bind
 * returns. One call to its unbind nulls the target's view fields and removes those listeners; a
 * second call throws. The description strings passed to findRequiredView name the field or method
 * in the error raised when an id is missing from source.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class MyFragment$$ViewBinder<T extends MyFragment>
        implements ViewBinder<T>
{


   /**
    * The unbinder is created before any lookup so each listener-bearing view can be recorded on it
    * as soon as it is found. The single local view is reused for every id, so each view has to be
    * stored in target or on the unbinder before the next lookup overwrites it.
    */
   public Unbinder bind(Finder finder, final T target, Object source)
   {
      // Going through the overridable createUnbinder lets a subclass return its own InnerUnbinder
      // subclass. That subclass can then extend unbind(T) for extra fields.
      InnerUnbinder<T> unbinder = createUnbinder(target);
      View view = finder.findRequiredView(source, R.id.my_IvVip, "field 'my_IvVip'");
      target.my_IvVip = finder.castView(view, R.id.my_IvVip, "field 'my_IvVip'");
      view = finder.findRequiredView(source, R.id.my_ivHeadImage, "field 'my_ivHeadImage'");
      target.my_ivHeadImage = finder.castView(view, R.id.my_ivHeadImage, "field 'my_ivHeadImage'");
      view = finder.findRequiredView(source, R.id.my_ivNext, "field 'my_ivNext'");
      target.my_ivNext = finder.castView(view, R.id.my_ivNext, "field 'my_ivNext'");
      view = finder.findRequiredView(source, R.id.my_tvName, "field 'my_tvName'");
      target.my_tvName = finder.castView(view, R.id.my_tvName, "field 'my_tvName'");
      view = finder.findRequiredView(source, R.id.my_tvPosi, "field 'my_tvPosi'");
      target.my_tvPosi = finder.castView(view, R.id.my_tvPosi, "field 'my_tvPosi'");
      // my_tvGoLogin is both a bound field and a click source, so the description names both uses.
      // A missing view then reports both in one message.
      view = finder.findRequiredView(source, R.id.my_tvGoLogin, "field 'my_tvGoLogin' and method 'click'");
      target.my_tvGoLogin = finder.castView(view, R.id.my_tvGoLogin, "field 'my_tvGoLogin'");
      // Recorded so unbind can detach the listener through this reference, because unbind nulls
      // the target field my_tvGoLogin.
      unbinder.goLoginView = view;
      // DebouncingOnClickListener drops further clicks until the accepted one has been handled, so
      // a double tap reaches click only once. Every listener here forwards to the same click
      // method, which branches on v.getId().
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v)
         {
            target.click(v);
         }
      });
      view = finder.findRequiredView(source, R.id.my_tvAccount_balance, "field 'my_tvAccount_balance'");
      target.my_tvAccount_balance = finder.castView(view, R.id.my_tvAccount_balance, "field 'my_tvAccount_balance'");
      view = finder.findRequiredView(source, R.id.my_tvMembership_time, "field 'my_tvMembership_time'");
      target.my_tvMembership_time = finder.castView(view, R.id.my_tvMembership_time, "field 'my_tvMembership_time'");
      // Like the login text, my_tvRecharge is both stored on target and given a click listener.
      // Its reference on the unbinder is what unbind uses to remove that listener.
      view = finder.findRequiredView(source, R.id.my_tvRecharge, "field 'my_tvRecharge' and method 'click'");
      target.my_tvRecharge = finder.castView(view, R.id.my_tvRecharge, "field 'my_tvRecharge'");
      unbinder.rechargeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v)
         {
            target.click(v);
         }
      });
      view = finder.findRequiredView(source, R.id.my_LlMembership_time, "field 'my_LlMembership_time'");
      target.my_LlMembership_time = finder.castView(view, R.id.my_LlMembership_time, "field 'my_LlMembership_time'");
      view = finder.findRequiredView(source, R.id.my_fpvYanXuanCount, "field 'my_fpvYanXuanCount'");
      target.my_fpvYanXuanCount = finder.castView(view, R.id.my_fpvYanXuanCount, "field 'my_fpvYanXuanCount'");
      view = finder.findRequiredView(source, R.id.my_fpvXingTanCount, "field 'my_fpvXingTanCount'");
      target.my_fpvXingTanCount = finder.castView(view, R.id.my_fpvXingTanCount, "field 'my_fpvXingTanCount'");
      view = finder.findRequiredView(source, R.id.my_fpvLianXiRenCount, "field 'my_fpvLianXiRenCount'");
      target.my_fpvLianXiRenCount = finder.castView(view, R.id.my_fpvLianXiRenCount, "field 'my_fpvLianXiRenCount'");
      // From here on the ids are bound for clicks only and no target field receives them. The
      // unbinder reference is therefore the only handle through which their listeners can be
      // removed.
      view = finder.findRequiredView(source, R.id.my_llPersonal_information, "method 'click'");
      unbinder.personalInformationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v)
         {
            target.click(v);
         }
      });
      view = finder.findRequiredView(source, R.id.my_tvRenew, "method 'click'");
      unbinder.renewView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v)
         {
            target.click(v);
         }
      });
      view = finder.findRequiredView(source, R.id.my_llInviting_friends, "method 'click'");
      unbinder.invitingFriendsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v)
         {
            target.click(v);
         }
      });
      view = finder.findRequiredView(source, R.id.my_llInvitation_code, "method 'click'");
      unbinder.invitationCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v)
         {
            target.click(v);
         }
      });
      view = finder.findRequiredView(source, R.id.my_llRersonal_collection, "method 'click'");
      unbinder.personalCollectionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v)
         {
            target.click(v);
         }
      });
      view = finder.findRequiredView(source, R.id.my_llRecords_of_consumption, "method 'click'");
      unbinder.recordsOfConsumptionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v)
         {
            target.click(v);
         }
      });
      view = finder.findRequiredView(source, R.id.my_tvb_a_settled, "method 'click'");
      unbinder.settledView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v)
         {
            target.click(v);
         }
      });
      view = finder.findRequiredView(source, R.id.my_tvSystem_settings, "method 'click'");
      unbinder.systemSettingsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v)
         {
            target.click(v);
         }
      });
      view = finder.findRequiredView(source, R.id.my_station_push, "method 'click'");
      unbinder.stationPushView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v)
         {
            target.click(v);
         }
      });
      // Every one of the eleven view references on the unbinder has been set by this point, which
      // unbind(T) relies on when it calls setOnClickListener(null) on each.
      return unbinder;
   }

   /**
    * Default factory that just wraps target; a subclass overrides it to return a different
    * InnerUnbinder.
    */
   protected InnerUnbinder<T> createUnbinder(T target)
   {
      return new InnerUnbinder<>(target);
   }

   /**
    * Holds the target until unbind, plus one reference per view that received a click listener in
    * bind, eleven in all. The fields are package-private so bind can assign them directly.
    */
   protected static class InnerUnbinder<T extends MyFragment>
           implements Unbinder
   {
      View goLoginView;
      View invitationCodeView;
      View invitingFriendsView;
      View personalInformationView;
      View recordsOfConsumptionView;
      View personalCollectionView;
      View stationPushView;
      /**
       * Doubles as the already-cleared flag: unbind sets it to null, and the null check at the
       * start of unbind rejects a second call.
       */
      private T target;
      View rechargeView;
      View renewView;
      View systemSettingsView;

      View settledView;

      protected InnerUnbinder(T target)
      {
         this.target = target;
      }

      /**
       * Final so the single-use check cannot be bypassed by subclasses. The check runs first, then
       * the clearing work in unbind(T), and only after that is the target dropped.
       */
      public final void unbind()
      {
         if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
         }
         unbind(this.target);
         this.target = null;
      }

      /**
       * Nulls every field that bind assigned on target and sets each of the eleven recorded views'
       * click listener to null. The order mirrors bind; the saved view references themselves are
       * left as they are.
       */
      protected void unbind(T target)
      {
         target.my_IvVip = null;
         target.my_ivHeadImage = null;
         target.my_ivNext = null;
         target.my_tvName = null;
         target.my_tvPosi = null;
         // The listener is removed through the saved view, not through target.my_tvGoLogin,
         // because that field is set to null in this same pass.
         this.goLoginView.setOnClickListener(null);
         target.my_tvGoLogin = null;
         target.my_tvAccount_balance = null;
         target.my_tvMembership_time = null;
         this.rechargeView.setOnClickListener(null);
         target.my_tvRecharge = null;
         target.my_LlMembership_time = null;
         target.my_fpvYanXuanCount = null;
         target.my_fpvXingTanCount = null;
         target.my_fpvLianXiRenCount = null;
         this.personalInformationView.setOnClickListener(null);
         this.renewView.setOnClickListener(null);
         this.invitingFriendsView.setOnClickListener(null);
         this.invitationCodeView.setOnClickListener(null);
         this.personalCollectionView.setOnClickListener(null);
         this.recordsOfConsumptionView.setOnClickListener(null);
         this.settledView.setOnClickListener(null);
         this.systemSettingsView.setOnClickListener(null);
         this.stationPushView.setOnClickListener(null);
      }
   }
}
