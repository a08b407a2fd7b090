/*
 * Runs one push-connection session on a background thread. It creates a native session through
 * PushProtocol, requests server info, opens the connection, registers if needed and logs in. It
 * then loops, receiving and handling packets, until it is stopped or a receive fails. Each outcome
 * is posted to the owning Handler as a numbered message carrying the session id: 7301 closed, 7304
 * logged in, 7306 login refused, 7302 forwarded packet and 7303 session code 2. The session id and
 * closing flag are static atomics that this class shares with ServiceHandler. Most exit paths end
 * in closeSession.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.PushConfig;
import cn.jpush.android.ResourceIds;
import cn.jpush.android.helpers.CommandFilter;
import cn.jpush.android.helpers.ConnectingHelper;
import cn.jpush.android.helpers.PacketHandler;
import cn.jpush.android.util.Logger;
import cn.jpush.proto.common.packets.CommandPacket;
import cn.jpush.proto.common.packets.Packet;
import cn.jpush.proto.common.packets.PacketParser;
import cn.jpush.proto.common.packets.SessionPacket;
import cn.jpush.proto.common.payload.Payload;
import cn.jpush.proto.common.payload.PayloadDispatcher;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class ConnectionThread implements Runnable {
   /**
    * Filled by the static initializer at the end of the class with 20 entries; index 1 is the log
    * tag for every tagged log call here.
    */
   private static final String[] strings;
   /**
    * Shared by all instances and read by ServiceHandler; zero means no open session. It is set
    * from InitConn and then replaced by whatever Close returns.
    */
   public static AtomicLong sessionId;
   /**
    * Set to true only for the duration of PushProtocol.Close; ServiceHandler also clears it on
    * message 7307.
    */
   public static AtomicBoolean closing;
   private Handler handler;
   private Context context;
   /**
    * Passed unchanged to ConnectingHelper.register during run.
    */
   private boolean reRegister;
   /**
    * Volatile because stop() is called from a different thread than run(). The flag is checked
    * before connecting and at the top of each receive-loop turn.
    */
   private volatile boolean stopRequested = false;

   public ConnectionThread(Context context, Handler handler, boolean reRegister) {
      this.context = context;
      this.handler = handler;
      this.reRegister = reRegister;
   }

   /**
    * Closes the current native session, if there is one, and reports it with message 7301. If
    * Close throws, closing stays true and sessionId keeps its old value. The 7301 message is still
    * sent, carrying whatever id is stored at that point.
    */
   private void closeSession() {
      Logger.debug(strings[1], (new StringBuilder(strings[0])).append(sessionId.get()).toString());
      // A zero id means nothing is open, so no Close call is made and no 7301 message is sent.
      if (0L != sessionId.get()) {
         try {
            closing.set(true);
            sessionId.set(PushProtocol.Close(sessionId.get()));
            Logger.debug(strings[1], (new StringBuilder(strings[2])).append(sessionId.get()).toString());
            closing.set(false);
         } catch (Exception e) {
            Logger.exception();
         }

         ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, 7301), sessionId.get());
      } else {
         Logger.debug();
      }
   }

   /**
    * Sets the flag first so that run() sees it at its next check, then asks the native layer to
    * stop the current session id.
    */
   public final void stop() {
      Logger.debug(strings[1], (new StringBuilder(strings[19])).append(sessionId.get()).toString());
      this.stopRequested = true;
      PushProtocol.Stop(sessionId.get());
   }

   public final boolean isStopRequested() {
      return this.stopRequested;
   }

   /**
    * Steps are init, server info, connect, optional register, login, then receive loop. A stop
    * requested before connecting, a failed connect, a failed registration, or a nonzero login
    * result each close the session before the loop is reached.
    */
   @Override
   public final void run() {
      Logger.info(strings[1], (new StringBuilder(strings[7])).append(Thread.currentThread().getId()).toString());
      sessionId.set(PushProtocol.InitConn());
      (new StringBuilder(strings[16])).append(sessionId.get());
      Logger.debug();
      // sisInfo may be null; openConnection still receives it in that case.
      SisInfo sisInfo = ConnectingHelper.sendSis(this.context);
      if (sisInfo != null) {
         sisInfo.configure();
      }

      // A stop requested while the server-info request was running aborts here, before any
      // connection is opened.
      if (this.stopRequested) {
         Logger.warn();
         this.closeSession();
      } else if (!ConnectingHelper.openConnection(this, this.context, sessionId.get(), sisInfo)) {
         this.closeSession();
      } else {
         if (!PushConfig.isRegistered()) {
            if (!ConnectingHelper.register(this.context, sessionId.get(), this.reRegister)) {
               // Only when the retry interval equals 86400 is message 1001 posted, after 100 ms.
               // ServiceHandler answers 1001 by stopping the service and broadcasting
               // DISCONNECTED.
               if (86400 == PushConfig.getRetryInterval()) {
                  Logger.verbose();
                  this.handler.sendEmptyMessageDelayed(1001, 100L);
               } else {
                  Logger.verbose();
               }

               this.closeSession();
               return;
            }
         }

         // Login result: a negative value closes the session; a positive value posts 7306 and then
         // closes; zero enters the receive loop.
         int loginResult = ConnectingHelper.login(this.context, sessionId.get());
         if (loginResult < 0) {
            this.closeSession();
         } else if (loginResult > 0) {
            // Captured before closeSession, which replaces the shared id, so the 7306 message
            // carries the id that was refused.
            long currentId = sessionId.get();
            (new StringBuilder(strings[17])).append(loginResult);
            Logger.verbose();
            ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, 7306), currentId);
            this.closeSession();
         } else {
            // A zero id after a successful login only logs a warning, and the method ends without
            // calling closeSession.
            if (0L != sessionId.get()) {
               long currentId = sessionId.get();
               Logger.verbose(strings[1], (new StringBuilder(strings[13])).append(currentId).toString());
               ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, 7304), currentId);
               // One 8192-byte buffer is reused for every receive; each packet is copied out at
               // its exact length before parsing.
               byte[] buffer = new byte[8192];

               while (!this.stopRequested) {
                  Logger.debug(strings[1], strings[11]);
                  int received = PushProtocol.RecvPush(sessionId.get(), buffer, 86400);
                  Logger.debug(strings[1], (new StringBuilder(strings[8])).append(received).append(strings[12]).append(sessionId.get()).append(strings[4]).append(ResourceIds.state).toString());
                  // If the shared id became zero during the receive, the thread returns at once,
                  // without closeSession.
                  if (0L == sessionId.get()) {
                     Logger.warn(strings[1], strings[10]);
                     return;
                  }

                  if (received > 0) {
                     byte[] data = new byte[received];
                     System.arraycopy(buffer, 0, data, 0, received);
                     Packet packet = PacketParser.parse(data);
                     // Bytes that do not parse are skipped, and the loop receives again.
                     if (packet == null) {
                        Logger.error();
                        continue;
                     }

                     Logger.debug(strings[1], (new StringBuilder(strings[3])).append(packet.getCommand()).toString());
                     Logger.verbose(strings[1], packet.toString());
                     // packets that are handled here are not forwarded to the service handler
                     boolean handled = false;
                     // This first switch only decides forwarding. Command 3 is never forwarded,
                     // and neither is command 19 with code 10 or 2, or command 100 whose payload
                     // type CommandFilter.isSilent accepts. Every other packet goes to the handler
                     // as 7302, including command 100 with a null payload.
                     switch (packet.getCommand()) {
                     case 3:
                        handled = true;
                        break;
                     case 19:
                        SessionPacket sessionPacket = (SessionPacket) packet;
                        if (sessionPacket.getCode() == 10 || sessionPacket.getCode() == 2) {
                           handled = true;
                        }
                        break;
                     case 100:
                        Payload payload = ((CommandPacket) packet).getPayload();
                        if (payload == null) {
                           Logger.error();
                        } else {
                           handled = CommandFilter.isSilent(payload.getType());
                        }
                        break;
                     default:
                        break;
                     }

                     // Forwarding happens before the error check below, so packets with a nonzero
                     // errorCode are still forwarded, but they are not processed locally.
                     if (!handled) {
                        ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, 7302, packet), sessionId.get());
                     }

                     if (packet.errorCode != 0) {
                        Logger.warn(strings[1], (new StringBuilder(strings[6])).append(packet.errorCode).append(strings[18]).append(packet.errorMessage).toString());
                        continue;
                     }

                     // This second switch acts locally. Every case continues the loop except
                     // command 19 with code 10, which leaves the switch and reaches the log call
                     // at the end of the loop body before looping again.
                     switch (packet.getCommand()) {
                     case 3:
                        PacketHandler.processMessage(this.context, this.handler, sessionId.get(), packet);
                        continue;
                     case 10:
                        Logger.warn();
                        continue;
                     case 19:
                        long current = sessionId.get();
                        int code = ((SessionPacket) packet).getCode();
                        // Code 2 is reported as 7303 with the id read just above; other codes
                        // except 10 are only logged.
                        if (code == 2) {
                           Logger.debug();
                           ConnectingHelper.sendConnectionToHandler(Message.obtain(this.handler, 7303), current);
                           continue;
                        }
                        if (code != 10) {
                           (new StringBuilder(strings[15])).append(code);
                           Logger.warn();
                           continue;
                        }
                        break;
                     case 25:
                        PacketHandler.processResponse(this.context, this.handler, sessionId.get(), packet);
                        continue;
                     case 100:
                        // The dispatcher receives both the parsed packet and its raw bytes.
                        PayloadDispatcher.dispatch(this.context, this.handler, packet, data);
                        continue;
                     default:
                        (new StringBuilder(strings[9])).append(packet.getCommand());
                        Logger.warn();
                        continue;
                     }
                  } else if (received != -994) {
                     Logger.debug(strings[1], (new StringBuilder(strings[5])).append(received).toString());
                     break;
                  }

                  Logger.debug();
               }

               if (this.stopRequested) {
                  Logger.debug(strings[1], (new StringBuilder(strings[14])).append(sessionId.get()).toString());
               }

               // Reached after the loop ends, whether by stop request or by a failed receive.
               this.closeSession();
            } else {
               Logger.warn();
            }
         }
      }
   }

   // Builds the decoded string table.
   static {
      // One slot per entry; slot 0 is filled first, then slots 1 to 19 in order.
      String[] table = new String[20];
      String encoded = "";
      int step = -1;
      int index = 0;
      decode:
      while (true) {
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int position;
         int pending;
         // Inputs of one character or fewer go straight to the transform step; longer ones first
         // pass through the end-of-input check.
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
                  // Each character is XORed with a key chosen by its index mod 5. For example,
                  // index 7 gives 7 % 5 = 2, so key 96.
                  switch (next % 5) {
                  case 0:
                     key = 26;
                     break;
                  case 1:
                     key = 87;
                     break;
                  case 2:
                     key = 96;
                     break;
                  case 3:
                     key = 64;
                     break;
                  default:
                     key = 71;
                     break;
                  }

                  chars[position] = (char) (current ^ key);
                  next++;
                  // With any nonzero length this breaks after one character, so each pass through
                  // the transform changes exactly one character.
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
               // The step starts at -1, so the default case fills slot 0 and moves to step 0. Each
               // later step fills its slot and advances, up to step 18, which fills slot 19.
               switch (step) {
               case 0:
                  table[index] = decoded;
                  encoded = "";
                  step = 1;
                  index = 2;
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
                  encoded = "";
                  step = 4;
                  index = 5;
                  break;
               case 4:
                  table[index] = decoded;
                  encoded = "";
                  index = 6;
                  step = 5;
                  break;
               case 5:
                  table[index] = decoded;
                  encoded = "";
                  index = 7;
                  step = 6;
                  break;
               case 6:
                  table[index] = decoded;
                  encoded = "";
                  index = 8;
                  step = 7;
                  break;
               case 7:
                  table[index] = decoded;
                  encoded = "";
                  index = 9;
                  step = 8;
                  break;
               case 8:
                  table[index] = decoded;
                  encoded = "";
                  index = 10;
                  step = 9;
                  break;
               case 9:
                  table[index] = decoded;
                  encoded = "";
                  index = 11;
                  step = 10;
                  break;
               case 10:
                  table[index] = decoded;
                  encoded = "";
                  index = 12;
                  step = 11;
                  break;
               case 11:
                  table[index] = decoded;
                  encoded = "";
                  index = 13;
                  step = 12;
                  break;
               case 12:
                  table[index] = decoded;
                  encoded = "";
                  index = 14;
                  step = 13;
                  break;
               case 13:
                  table[index] = decoded;
                  encoded = "";
                  index = 15;
                  step = 14;
                  break;
               case 14:
                  table[index] = decoded;
                  encoded = "";
                  step = 15;
                  index = 16;
                  break;
               case 15:
                  table[index] = decoded;
                  encoded = "";
                  step = 16;
                  index = 17;
                  break;
               case 16:
                  table[index] = decoded;
                  encoded = "";
                  step = 17;
                  index = 18;
                  break;
               case 17:
                  table[index] = decoded;
                  encoded = "";
                  index = 19;
                  step = 18;
                  break;
               case 18:
                  table[index] = decoded;
                  // The static fields are assigned only here, so sessionId and closing exist only
                  // once all 20 entries are set.
                  strings = table;
                  sessionId = new AtomicLong(0L);
                  closing = new AtomicBoolean(false);
                  break decode;
               default:
                  table[index] = decoded;
                  encoded = "";
                  index = 1;
                  step = 0;
                  break;
               }
               // Leaves the inner loop so the outer loop can start on the next entry.
               break;
            }
            pending = 1;
         }
      }
   }
}
