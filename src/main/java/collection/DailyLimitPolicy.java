/*
 * Caps how many times an action may be counted per calendar day. The day and the running count are
 * kept as one string under a configurable key in the private AMSKLG_CFG preferences. isAllowed
 * reads that string and allows when it is missing, malformed, from another day, or below
 * maxDailyCount. addCount adds to today's count, or restarts the count when the stored day has
 * passed. getLimit is separate: it returns the larger of this policy's limit and the next policy's
 * limit. When SettingsReader.getMode returns 1, isAllowed always allows, addCount records nothing
 * and getLimit ignores limit.
 */
package collection;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class DailyLimitPolicy extends LimitPolicy {
   public Context context;
   public boolean enabled;
   public int limit;
   public int maxDailyCount;
   public String key;
   public int defaultLimit;

   /**
    * This form stores under "carrierLocKey" with defaultLimit 0, so getLimit falls back to
    * Integer.MAX_VALUE whenever limit is not positive.
    */
   public DailyLimitPolicy(Context context, boolean enabled, int limit, int maxDailyCount) {
      this.context = context;
      this.enabled = enabled;
      this.limit = limit;
      this.maxDailyCount = maxDailyCount;
      this.key = "carrierLocKey";
      this.defaultLimit = 0;
   }

   public DailyLimitPolicy(Context context, boolean enabled, int limit, int maxDailyCount, String key, int defaultLimit) {
      this.context = context;
      this.enabled = enabled;
      this.limit = limit;
      this.maxDailyCount = maxDailyCount;
      this.key = key;
      this.defaultLimit = defaultLimit;
   }

   // The stored value has the form "yyyyMMdd|count".
   @Override
   public final boolean isAllowed() {
      // The mode check runs before the enabled check, so mode 1 allows even when this policy is
      // disabled.
      if(SettingsReader.getMode(this.context) == 1) {
         return true;
      } else if(!this.enabled) {
         return false;
      } else {
         String stored = this.context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE).getString(this.key, "");
         // No record yet means nothing has been counted today.
         if(TextUtils.isEmpty(stored)) {
            return true;
         }
         String[] parts = stored.split("\\|");
         if(parts != null && parts.length >= 2) {
            String day = parts[0];
            String today = StringLookup.formatTime(System.currentTimeMillis(), "yyyyMMdd");
            // A day other than today makes the stored count stale, so the call allows. With
            // maxDailyCount 5, today's count 4 allows and count 5 refuses. A non-numeric count
            // throws NumberFormatException.
            return !today.equals(day) || Integer.parseInt(parts[1]) < this.maxDailyCount;
         } else {
            // A value with no separator is malformed; it is deleted and the call allows.
            SharedPreferences.Editor editor = this.context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE).edit();
            editor.remove(this.key);
            editor.apply();
            return true;
         }
      }
   }

   @Override
   public final int getLimit() {
      int result;
      // Mode 1 or a non-positive limit falls back to defaultLimit, and a non-positive defaultLimit
      // means no cap. For example, limit 0 with defaultLimit 20 gives 20.
      if(SettingsReader.getMode(this.context) != 1 && this.limit > 0) {
         result = this.limit;
      } else {
         int fallback = this.defaultLimit;
         if(fallback > 0 && fallback < Integer.MAX_VALUE) {
            result = fallback;
         } else {
            result = Integer.MAX_VALUE;
         }
      }

      LimitPolicy next = this.next;
      if(next != null) {
         // The chain yields the most permissive limit: 20 here and 50 from next gives 50.
         result = Math.max(result, next.getLimit());
      }

      return result;
   }

   @Override
   public final void addCount(int count) {
      if(SettingsReader.getMode(this.context) != 1) {
         String today = StringLookup.formatTime(System.currentTimeMillis(), "yyyyMMdd");
         String stored = this.context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE).getString(this.key, "");
         if(!TextUtils.isEmpty(stored)) {
            String[] parts = stored.split("\\|");
            // A malformed record is removed, and today's record then starts at count.
            if(parts == null || parts.length < 2) {
               SharedPreferences.Editor editor = this.context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE).edit();
               editor.remove(this.key);
               editor.apply();
            } else if(today.equals(parts[0])) {
               // Same day: the counts add up, so a stored count of 3 plus count 2 writes 5. An
               // older day restarts at count.
               count += Integer.parseInt(parts[1]);
            }
         }

         String value = today + "|" + count;
         // This write runs on every path outside mode 1, replacing any removal above; apply saves
         // asynchronously.
         SharedPreferences.Editor editor = this.context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE).edit();
         editor.putString(this.key, value);
         editor.apply();
      }
   }
}
