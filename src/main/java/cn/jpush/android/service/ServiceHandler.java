/*
 * Runs on the service's handler thread and turns message codes into actions on PushService:
 * stopping, restarting, reporting, scheduling, and passing packets or requests to its worker.
 * Messages 7301 to 7307 arrive from ConnectionThread; all except 7307 read a session id from the
 * message data under key strings[0]. Message 1001 is posted by ConnectionThread after a failed
 * registration. A message is acted on only while the service is still reachable and its worker
 * thread is alive; otherwise it is just logged.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.helpers.ConnectingHelper;
import cn.jpush.android.helpers.EventReporter;
import cn.jpush.android.util.Logger;
import cn.jpush.proto.common.packets.RequestPacket;

import java.lang.ref.WeakReference;

final class ServiceHandler extends Handler {
   /**
    * Three entries built by the static initializer below; index 0 is the data key for session ids.
    */
   private static final String[] strings;
   /**
    * Weak, so queued messages do not keep the service reachable; once it is collected, get()
    * returns null and messages are ignored.
    */
   private final WeakReference<PushService> serviceRef;

   public ServiceHandler(PushService service) {
      this.serviceRef = new WeakReference<>(service);
   }

   @Override
   public final void handleMessage(Message message) {
      super.handleMessage(message);
      (new StringBuilder(strings[1])).append(message.toString());
      Logger.verbose();
      PushService service = this.serviceRef.get();
      if (service != null && service.worker != null && service.worker.isAlive()) {
         Context context = service.getApplicationContext();
         switch (message.what) {
         case 1001:
            Logger.debug();
            service.stopSelf();
            // Stops the service and also broadcasts the DISCONNECTED state, unlike 1003, which
            // only stops it.
            ConnectingHelper.sendConnectionChanged(context, ConnectionState.DISCONNECTED);
            return;
         case 1002:
            EventReporter.report(context, true, PushService.packageTag, PushService.enableStats, PushService.enableLog);
            return;
         case 1003:
            service.stopSelf();
            return;
         case 1004:
            // 1004 and 1005 call the same PushService accessor, with true and with false.
            PushService.access$6100(service, true);
            return;
         case 1005:
            PushService.access$6100(service, false);
            return;
         case 1006:
            // replace any pending restart with one delayed by 3 seconds
            removeMessages(1011);
            removeMessages(1010);
            // Example: two 1006 messages posted 1 s apart leave a single 1011, due 3 s after the
            // second.
            sendEmptyMessageDelayed(1011, 3000L);
            return;
         case 1007:
            // Schedules 1010 after 200 ms without clearing earlier 1010 messages, so repeated 1007
            // messages can queue several.
            sendEmptyMessageDelayed(1010, 200L);
            return;
         case 1009:
            // Uses the current shared session id, while 7302 uses the id carried in the message.
            service.worker.dispatch(ConnectionThread.sessionId.get(), message.obj);
            return;
         case 1010:
            PushService.access$6000(service, service.executor);
            return;
         case 1011:
            service.restartConnection();
            return;
         case 1022:
            PushService.access$6600(service);
            return;
         case 7301:
            PushService.access$6300(service, message.getData().getLong(strings[0]));
            return;
         case 7302:
            service.worker.dispatch(message.getData().getLong(strings[0]), message.obj);
            return;
         case 7303:
            PushService.access$6500(service, message.getData().getLong(strings[0]));
            return;
         case 7304:
            PushService.access$5800(service, message.getData().getLong(strings[0]));
            return;
         case 7306:
            // Passes both the session id from the data and arg2 along.
            PushService.access$5900(service, message.getData().getLong(strings[0]), message.arg2);
            return;
         case 7307:
            // Clears the flag that ConnectionThread sets while closing a session.
            ConnectionThread.closing.set(false);
            return;
         case 7501:
            // 7501 and 7502 are handled identically: the RequestPacket in obj is sent through the
            // worker with 0.
            service.worker.send((RequestPacket) message.obj, 0);
            return;
         case 7502:
            service.worker.send((RequestPacket) message.obj, 0);
            return;
         default:
            (new StringBuilder(strings[2])).append(message.what);
            Logger.verbose();
            return;
         }
      } else {
         Logger.warn();
      }
   }

   // Builds the decoded string table.
   static {
      // Slot 0 is filled first, then slots 1 and 2.
      String[] table = new String[3];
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
                  // Key by index mod 5; for example, index 3 gives key 49.
                  switch (next % 5) {
                  case 0:
                     key = 92;
                     break;
                  case 1:
                     key = 102;
                     break;
                  case 2:
                     key = 51;
                     break;
                  case 3:
                     key = 49;
                     break;
                  default:
                     key = 105;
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
                  // The table becomes visible only after all three slots are set.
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
