/*
 * Runs download tasks for pushed messages on the IntentService worker thread and reports their
 * progress and outcome through status-bar notifications. onHandleIntent reads a PushTask from the
 * intent extra, checks external storage and the cancelled flag, and adds the task to the shared
 * static pendingTasks queue. For a non-silent APK that is not yet installed it posts a first
 * progress notification, then hands the task to a DownloadWorker with a DownloadTaskListener. The
 * static helpers showDownloadResult and onDownloadCompleted take the service as an argument, post
 * result or follow-up notifications, record finished APKs and may start installation. onCreate
 * must run first, because it sets up the notification manager and the view ids that the progress
 * notification reads.
 */
package cn.jpush.android.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jpush.android.ResourceIds;
import cn.jpush.android.api.PushApi;
import cn.jpush.android.data.ApkTask;
import cn.jpush.android.data.PushTask;
import cn.jpush.android.data.ResourceDownloadTask;
import cn.jpush.android.data.TaskRecorder;
import cn.jpush.android.helpers.EventReporter;
import cn.jpush.android.helpers.InstallChecker;
import cn.jpush.android.util.DownloadUtil;
import cn.jpush.android.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DownloadService
  extends IntentService
{
  /**
   * Static, so the same Bundle is created once and passed to every DownloadWorker across service
   * instances.
   */
  private static Bundle workerExtras;
  /**
   * Table of decoded strings used as intent extra keys, actions, notification texts, the system
   * service name and resource names; code reaches entries only by index.
   */
  static final String[] strings;
  /**
   * Process-wide queue of accepted tasks: onHandleIntent adds a task unless it is already
   * contained, flushPendingTasks drains and refills it, and hasPendingTasks reads its size.
   * ConcurrentLinkedQueue lets these static methods run from other threads without extra locking.
   */
  public static ConcurrentLinkedQueue<PushTask> pendingTasks = new ConcurrentLinkedQueue<PushTask>();
  NotificationManager notificationManager;
  PushTask currentTask;
  Handler uiHandler = new UiHandler(this);
  /**
   * Progress notification for API levels below 11, built once and updated in place on later calls.
   */
  Notification legacyNotification;
  private ToastHandler notifyHandler;
  /**
   * Custom progress view, created on the first update when a layout id was found; title and icon
   * are set only at creation, and later updates change only the text and the progress bar.
   */
  private RemoteViews remoteViews;
  private Notification.Builder notificationBuilder;
  /**
   * These ids default to 0 and are filled in onCreate; a null or non-positive layoutId makes
   * progress notifications use the standard title and text instead of the custom view.
   */
  private Integer titleViewId = Integer.valueOf(0);
  private Integer progressViewId = Integer.valueOf(0);
  private Integer iconViewId = Integer.valueOf(0);
  private Integer textViewId = Integer.valueOf(0);
  private Integer layoutId = Integer.valueOf(0);
  
  /**
   * Decodes each entry once at class load, keeping positions, so strings[n] corresponds to
   * encoded[n].
   */
  static
  {
    String[] encoded = {
      "", "", "", "", "", "", "", "", "", "", "",
      "", "", "", "", "", "", "", "", "", "", ""
    };
    String[] decoded = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++) {
      decoded[index] = decode(encoded[index]);
    }
    strings = decoded;
  }
  
  // Reverses the XOR obfuscation applied to the string table.
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    for (int index = 0; index < chars.length; index++)
    {
      int key;
      // The key cycles with period five over character positions; the character at index 7, for
      // example, uses 7 % 5 = 2 and so key 36.
      switch (index % 5)
      {
        case 0:
          key = 119;
          break;
        case 1:
          key = 10;
          break;
        case 2:
          key = 36;
          break;
        case 3:
          key = 80;
          break;
        default:
          key = 79;
          break;
      }
      chars[index] = (char)(chars[index] ^ key);
    }
    // intern() returns the pooled instance, so equal entries share one String object.
    return new String(chars).intern();
  }
  
  public DownloadService()
  {
    // IntentService takes the name of its worker thread here.
    super(strings[4]);
  }
  
  /**
   * Drains the queue, restarts each task with canRestart set through
   * ServiceInterface.restartDownload, and puts the others back only after the loop. Re-adding
   * during the loop would make poll return the same tasks again and never end. With three queued
   * tasks of which two can restart, two restarts are issued and the queue ends holding the third.
   */
  public static void flushPendingTasks(Context context)
  {
    int i = pendingTasks.size();
    new StringBuilder(strings[16]).append(i);
    Logger.debug();
    ArrayList retainedTasks = new ArrayList();
    while (true)
    {
      PushTask task = (PushTask)pendingTasks.poll();
      if (task == null) {
        break;
      }
      if (task.canRestart)
      {
        new StringBuilder(strings[17]).append(task.messageId);
        Logger.debug();
        ServiceInterface.restartDownload(context, task);
      }
      else
      {
        Logger.verbose();
        retainedTasks.add(task);
      }
    }
    Iterator iterator = retainedTasks.iterator();
    while (iterator.hasNext())
    {
      PushTask task = (PushTask)iterator.next();
      pendingTasks.offer(task);
    }
  }
  
  /**
   * Creates or updates the ongoing progress notification under notificationId, using
   * Notification.Builder from API 11 and the reused legacy Notification below it. The percentage
   * is downloaded / total * 100 truncated to int: 512 of 2048 bytes gives 25. The status text gets
   * the number appended only when total is positive.
   */
  final void updateProgressNotification(PushTask task, int notificationId, long downloaded, long total)
  {
    if (Build.VERSION.SDK_INT >= 11)
    {
      if (notificationBuilder == null)
      {
        // The builder is kept in the field, so later calls only change its content; its content
        // intent wraps an empty Intent.
        notificationBuilder = new Notification.Builder(getApplicationContext()).setSmallIcon(17301633).setWhen(System.currentTimeMillis()).setDefaults(4).setOngoing(true);
        
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent, 134217728);
        notificationBuilder.setContentIntent(pendingIntent);
      }
      String title = task.title;
      String status = this.strings[15];
      
      int i = (int)((float)downloaded / (float)total * 100.0F);
      if (total > 0L) {
        status = status + i + "";
      }
      // The custom layout is used only when onCreate resolved a positive layout id; otherwise the
      // standard title and text fields are filled.
      if ((this.layoutId != null) && (this.layoutId.intValue() > 0))
      {
        if (this.remoteViews == null)
        {
          this.remoteViews = new RemoteViews(getPackageName(), this.layoutId.intValue());
          this.remoteViews.setTextViewText(this.titleViewId.intValue(), title);
          this.remoteViews.setImageViewResource(this.iconViewId.intValue(), ResourceIds.notificationIcon);
        }
        this.remoteViews.setTextViewText(this.textViewId.intValue(), i + "");
        
        this.remoteViews.setProgressBar(this.progressViewId.intValue(), 100, i, false);
        this.notificationBuilder.setContent(this.remoteViews);
      }
      else
      {
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent, 134217728);
        
        this.notificationBuilder.setContentTitle(title).setContentText(status).setContentIntent(pendingIntent);
      }
      // Posting under the same id replaces the previous progress notification instead of adding
      // another.
      this.notificationManager.notify(notificationId, this.notificationBuilder.getNotification());
    }
    else
    {
      // Below API 11 the icon, time, flags and content intent are set only when the notification
      // is first built.
      if (this.legacyNotification == null)
      {
        this.legacyNotification = new Notification();
        this.legacyNotification.icon = 17301633;
        this.legacyNotification.when = System.currentTimeMillis();
        this.legacyNotification.flags |= 0x2;
        this.legacyNotification.defaults = 4;
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent, 134217728);
        this.legacyNotification.contentIntent = pendingIntent;
      }
      String title = task.title;
      String status = this.strings[15];
      
      int i = (int)((float)downloaded / (float)total * 100.0F);
      if (total > 0L) {
        status = status + i + "";
      }
      if ((this.layoutId != null) && (this.layoutId.intValue() > 0))
      {
        if (this.remoteViews == null)
        {
          this.remoteViews = new RemoteViews(getPackageName(), this.layoutId.intValue());
          this.remoteViews.setTextViewText(this.titleViewId.intValue(), title);
          this.remoteViews.setImageViewResource(this.iconViewId.intValue(), ResourceIds.notificationIcon);
        }
        this.remoteViews.setTextViewText(this.textViewId.intValue(), i + "");
        
        this.remoteViews.setProgressBar(this.progressViewId.intValue(), 100, i, false);
        this.legacyNotification.contentView = this.remoteViews;
      }
      else
      {
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent, 134217728);
        PushApi.setLatestEventInfo(this.legacyNotification, this, title, status, pendingIntent);
      }
      if (this.legacyNotification != null) {
        this.notificationManager.notify(notificationId, this.legacyNotification);
      }
    }
  }
  
  /**
   * Posts the notification that presents a task. For an APK task with the flag false, the tap
   * intent goes to PushReceiver with action strings[21] and the task as extra, and
   * notificationText is replaced by one of two table entries depending on isSilentNotify. Every
   * other case takes its intent from DownloadUtil.createTaskIntent. onDownloadCompleted passes
   * true only when the target package is already installed.
   */
  final void postTaskNotification(PushTask task, boolean isDownloadFinished)
  {
    boolean silentNotify = task.isSilentNotify();
    Intent intent;
    boolean isCallbackTask;
    isCallbackTask = false;
    if ((task.isApkTask()) && (!isDownloadFinished))
    {
      isCallbackTask = true;
      intent = new Intent();
      intent.putExtra(strings[2], task);
      intent.setClass(getApplicationContext(), PushReceiver.class);
      intent.setAction(strings[21]);
      
      task.notificationText = (task.isSilentNotify() ? strings[19] : strings[20]);
    }
    else
    {
      intent = DownloadUtil.createTaskIntent(getApplicationContext(), task, false);
    }
    // The id is requested with argument 0, whereas onHandleIntent requests the progress
    // notification id with 1.
    int notificationId = PushApi.getNotificationId(task, 0);
    Notification n = PushApi.buildNotification(getApplicationContext(), notificationId, intent, task, silentNotify, isCallbackTask);
    // A null result from buildNotification is only logged, so nothing is shown.
    if (n != null) {
      this.notificationManager.notify(notificationId, n);
    }
    else {
      Logger.error();
    }
  }
  
  /**
   * Posts a one-off result notification, skipping status 0 and silent downloads. Status 2 and 3
   * pick strings[0] and strings[3] with flags 4, status 1 picks strings[1] with flags 2, and any
   * other status posts nothing.
   */
  static void showDownloadResult(DownloadService service, int notificationId, PushTask task, int status)
  {
    if (status == 0) {
      return;
    }
    if (!task.isSilentDownload())
    {
      int flags = 4;
      String text;
      if (2 == status) {
        text = strings[0];
      }
      else if (3 == status) {
        text = strings[3];
      }
      else
      {
        if (1 != status) {
          return;
        }
        text = strings[1];
        flags = 2;
      }
      String title = task.title;
      Intent intent = new Intent();
      // A retryable result restarts this service with the same task when tapped.
      if (DownloadWorker.isRetryable(status))
      {
        intent.setClass(service.getApplicationContext(), DownloadService.class);
        // downloadState is reset to -1 before the task is put into the extra, which also changes
        // the caller's task object.
        task.downloadState = -1;
        intent.putExtra(strings[2], task);
      }
      // For a status that is not retryable, this PendingIntent wraps an empty Intent.
      PendingIntent pendingIntent = PendingIntent.getService(service, notificationId, intent, 134217728);
      Notification notification;
      if (Build.VERSION.SDK_INT >= 11)
      {
        notification = new Notification.Builder(service.getApplicationContext()).setContentTitle(title).setContentText(text).setContentIntent(pendingIntent).setWhen(System.currentTimeMillis()).setSmallIcon(17301634).getNotification();
        // Assigning flags replaces any flags the builder set rather than adding to them.
        notification.flags = flags;
      }
      else
      {
        notification = new Notification();
        notification.icon = 17301634;
        notification.when = System.currentTimeMillis();
        notification.flags = flags;
        PushApi.setLatestEventInfo(notification, service.getApplicationContext(), title, text, pendingIntent);
      }
      service.notificationManager.notify(notificationId, notification);
    }
  }
  
  /**
   * Decides what follows a finished download. Silent downloads go to
   * DownloadUtil.handleSilentDownload alone. An APK with a path is parsed and recorded. If its
   * target package and version are already installed it gets a notification with the flag true;
   * otherwise showNotification and autoInstall choose a notification, an install, both, or
   * neither. A resource with a path gets a notification, and a task with no path is only logged.
   */
  static void onDownloadCompleted(DownloadService service, PushTask task)
  {
    if (task.isSilentDownload())
    {
      DownloadUtil.handleSilentDownload(service.getApplicationContext(), task);
      return;
    }
    String path;
    if (task.isApkTask()) {
      path = ((ApkTask)task).apkPath;
    }
    else if (task.isResourceTask()) {
      path = ((ResourceDownloadTask)task).filePath;
    }
    else {
      path = "";
    }
    if ((task.isApkTask()) && (!TextUtils.isEmpty(path)))
    {
      ApkTask apkTask = (ApkTask)task;
      String appName = apkTask.hasAppName ? apkTask.appName : strings[6];
      PackageInfo packageArchiveInfo;
      try
      {
        // An exception is logged and treated like an unparsable archive, leaving the package name
        // empty instead of stopping the flow.
        packageArchiveInfo = service.getPackageManager().getPackageArchiveInfo(path, 16384);
      }
      catch (Exception e)
      {
        Logger.exception();
        packageArchiveInfo = null;
      }
      String packageName;
      if (packageArchiveInfo != null) {
        packageName = packageArchiveInfo.packageName;
      }
      else {
        packageName = "";
      }
      // The recorded package prefers the name parsed from the archive and falls back to appPackage
      // only when parsing gave nothing; appName falls back to strings[6].
      TaskRecorder.record(service, task, (TextUtils.isEmpty(packageName)) && (!TextUtils.isEmpty(apkTask.appPackage)) ? apkTask.appPackage : packageName, appName);
      if (InstallChecker.isInstalled(apkTask.targetPackage, apkTask.targetVersion, service.getApplicationContext()))
      {
        service.postTaskNotification(task, true);
        return;
      }
      if (apkTask.showNotification) {
        service.postTaskNotification(task, false);
      }
      if (apkTask.autoInstall) {
        DownloadUtil.installApk(service.getApplicationContext(), path);
      }
      if ((!apkTask.showNotification) && (!apkTask.autoInstall)) {
        Logger.debug();
      }
      return;
    }
    if ((task.isResourceTask()) && (!TextUtils.isEmpty(path)))
    {
      service.postTaskNotification(task, false);
      return;
    }
    new StringBuilder(strings[5]).append(path);
    Logger.debug();
  }
  
  public static boolean hasPendingTasks()
  {
    return pendingTasks.size() > 0;
  }
  
  @Override
  public void onCreate()
  {
    Logger.debug();
    super.onCreate();
    this.notifyHandler = new ToastHandler(this, getApplicationContext());
    this.notificationManager = ((NotificationManager)getSystemService(this.strings[14]));
    // The Bundle is static, so only the first instance creates it and later instances reuse it.
    if (workerExtras == null) {
      workerExtras = new Bundle();
    }
    try
    {
      // Ids are looked up only while layoutId is still 0. An empty map keeps the defaults, and a
      // name missing from a non-empty map yields null. Any exception is logged, and ids assigned
      // before it are kept.
      if (this.layoutId.intValue() == 0)
      {
        HashMap<String, Integer> map1 = PushApi.getResourceIds(this.strings[9], new String[] { this.strings[8] });
        if (map1.size() > 0) {
          this.layoutId = ((Integer)map1.get(this.strings[8]));
        }
        HashMap<String, Integer> map2 = PushApi.getResourceIds(this.strings[13], new String[] { this.strings[12], this.strings[7], this.strings[10], this.strings[11] });
        if (map2.size() > 0)
        {
          this.titleViewId = ((Integer)map2.get(this.strings[12]));
          this.progressViewId = ((Integer)map2.get(this.strings[7]));
          this.iconViewId = ((Integer)map2.get(this.strings[10]));
          this.textViewId = ((Integer)map2.get(this.strings[11]));
        }
      }
    }
    catch (Exception e)
    {
      Logger.exception();
    }
  }
  
  @Override
  public void onDestroy()
  {
    Logger.debug();
    super.onDestroy();
  }
  
  /**
   * Handles one task per intent. It returns before queuing when the task extra is missing, when
   * getExternalStorageState differs from strings[18] (then also sending message 0 to
   * notifyHandler), or when the task is cancelled.
   */
  @Override
  protected void onHandleIntent(Intent intent)
  {
    Logger.debug();
    this.currentTask = ((PushTask)intent.getSerializableExtra(this.strings[2]));
    if (this.currentTask == null)
    {
      Logger.warn();
      return;
    }
    boolean externalStorageAvailable = Environment.getExternalStorageState().equals(this.strings[18]);
    if (!externalStorageAvailable)
    {
      Logger.warn();
      this.notifyHandler.sendEmptyMessage(0);
      return;
    }
    if (this.currentTask.cancelled)
    {
      Logger.debug();
      return;
    }
    if (this.currentTask.reportEnabled) {
      // Event code 1012 is reported only for tasks with reportEnabled set.
      EventReporter.report(this.currentTask.messageId, 1012, this);
    }
    boolean needCallback = false;
    // contains compares with equals, so a resent task that compares equal to a queued one is not
    // added twice.
    if (!pendingTasks.contains(this.currentTask)) {
      pendingTasks.offer(this.currentTask);
    }
    int notificationId = PushApi.getNotificationId(this.currentTask, 1);
    PushTask task = this.currentTask;
    // needCallback becomes true for silent downloads, resource tasks and APKs whose target is
    // already installed. It stays false in every other non-silent case; a non-installed APK gets
    // the initial progress notification instead.
    if (!task.isSilentDownload())
    {
      boolean installed = false;
      if (task.isApkTask())
      {
        ApkTask at = (ApkTask)task;
        installed = InstallChecker.isInstalled(at.targetPackage, at.targetVersion, this);
        if (!installed) {
          updateProgressNotification(task, notificationId, 0L, 0L);
        }
      }
      if ((installed) || (task.isResourceTask())) {
        needCallback = true;
      }
    }
    else
    {
      needCallback = true;
    }
    // Priority 1 equals Thread.MIN_PRIORITY, so the download runs at the lowest priority on this
    // worker thread.
    Thread.currentThread().setPriority(1);
    // The worker receives the shared workerExtras Bundle and a listener carrying needCallback and
    // the progress notification id.
    new DownloadWorker(this, this.currentTask, workerExtras, new DownloadTaskListener(this, needCallback, notificationId), 3000);
  }
}
