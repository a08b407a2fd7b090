/*
 * Starts each push service component that DownloadUtil.queryPushServices finds, at most once per
 * threshold window. Times are in seconds. The window is checked against the last check time that
 * PushConfig stores, and that time is updated before any service is started. A SecurityException
 * from the query or from a start is caught and logged, which ends the pass.
 */
package cn.jpush.android.service;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.PushConfig;
import cn.jpush.android.util.DownloadUtil;
import cn.jpush.android.util.Logger;

import java.util.List;

final class ServiceRestarter implements Runnable {
   /**
    * Five entries built by the static initializer below; indexes 4 and 1 are the tag and message
    * for the SecurityException warning.
    */
   private static final String[] strings;
   /**
    * Minimum gap in seconds between two passes, compared against the absolute time difference.
    */
   final long threshold;
   final PushService service;

   ServiceRestarter(PushService service, long threshold) {
      this.service = service;
      this.threshold = threshold;
   }

   @Override
   public final void run() {
      try {
         long now = System.currentTimeMillis() / 1000L;
         long lastCheck = PushConfig.getLastCheckTime();
         StringBuilder builder = (new StringBuilder(strings[3])).append(now);
         builder.append(strings[0]).append(lastCheck);
         Logger.debug();
         // -1 means no check has been recorded, so the pass always proceeds. Math.abs also treats
         // a clock set backwards as within the window. Example: threshold 3600 and now 10000; a
         // last check at 8000 gives 2000, which returns early, while one at 5000 gives 5000 and
         // proceeds.
         if (-1L != lastCheck) {
            long diff = now - lastCheck;
            if (Math.abs(diff) <= this.threshold) {
               (new StringBuilder(strings[2])).append(diff);
               Logger.verbose();
               return;
            }
         }

         List<ComponentName> services = DownloadUtil.queryPushServices(this.service.getApplicationContext());
         // Saved before any start, so a SecurityException part-way through still counts as a
         // completed check.
         PushConfig.setLastCheckTime(now);
         // A null list is treated as empty, so no services are started.
         int count = services != null ? services.size() : 0;

         for (int i = 0; i < count; ++i) {
            Intent intent = new Intent();
            ComponentName component = services.get(i);
            intent.setComponent(component);
            int sdk = Build.VERSION.SDK_INT;
            // The flag value 32 only exists from API level 12 onward, hence the version check.
            if (sdk >= 12) {
               // include stopped packages
               intent.setFlags(32);
            }

            this.service.startService(intent);
         }
      } catch (SecurityException e) {
         Logger.warn(strings[4], strings[1]);
         e.printStackTrace();
      }
   }

   // Builds the decoded string table.
   static {
      // Slot 0 is filled first, then slots 1 to 4.
      String[] table = new String[5];
      String encoded = "";
      int step = -1;
      int index = 0;
      decode:
      while (true) {
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int position;
         int pending;
         if (length <= 1) {
            position = 0;
            pending = 1;
         } else {
            position = 0;
            pending = 0;
         }

         while (true) {
            if (pending != 0) {
               int next = position;
               while (true) {
                  char current = chars[position];
                  int key;
                  // Key by index mod 5; for example, index 6 gives 6 % 5 = 1, so key 18.
                  switch (next % 5) {
                  case 0:
                     key = 36;
                     break;
                  case 1:
                     key = 18;
                     break;
                  case 2:
                     key = 118;
                     break;
                  case 3:
                     key = 64;
                     break;
                  default:
                     key = 69;
                     break;
                  }

                  chars[position] = (char) (current ^ key);
                  next++;
                  if (length != 0) {
                     break;
                  }
                  position = length;
               }
               position = next;
               pending = 0;
               continue;
            }

            if (length <= position) {
               String decoded = new String(chars).intern();
               switch (step) {
               case 0:
                  table[index] = decoded;
                  encoded = "";
                  index = 2;
                  step = 1;
                  break;
               case 1:
                  table[index] = decoded;
                  encoded = "";
                  index = 3;
                  step = 2;
                  break;
               case 2:
                  table[index] = decoded;
                  encoded = "";
                  index = 4;
                  step = 3;
                  break;
               case 3:
                  table[index] = decoded;
                  // The table becomes visible only after all five slots are set.
                  strings = table;
                  break decode;
               default:
                  table[index] = decoded;
                  encoded = "";
                  index = 1;
                  step = 0;
                  break;
               }
               break;
            }
            pending = 1;
         }
      }
   }
}
