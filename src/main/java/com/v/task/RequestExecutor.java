/*
 * Runs request records over HTTP or socket transports. The constructor uses overridable factory
 * methods to create a text dispatcher, a file dispatcher and up to four transports, each according
 * to its ClientConfig flag; configure then pushes the config into all of them. executeTask wraps a
 * request's settings in a MergeSession or, for a FileRequestInfo, in a FileListSession. The
 * three-argument execute overloads hand that session, with the transport chosen by TransportType,
 * to a dispatcher and turn a failed session into a CommException. executeTasks runs a queue in
 * order, and postTask hands requests to a task; the default TaskFuture calls back into
 * executeTasks.
 */
package com.v.task;

import com.v.data.DataValue;
import com.v.http.BaseRecord;
import com.v.http.CommException;
import com.v.http.upload.FileEntryList;
import com.v.http.session.BaseDispatcher;
import com.v.http.session.ClientConfig;
import com.v.http.session.ConfigAware;
import com.v.http.session.Dispatcher;
import com.v.http.session.FileListSession;
import com.v.http.session.HttpSession;
import com.v.http.session.MergeMode;
import com.v.http.session.MergeSession;
import com.v.http.session.Requester;
import com.v.http.session.ResultSink;
import com.v.http.session.SessionCallback;
import com.v.http.session.TransportType;
import com.v.net.request.HttpRequest;
import com.v.net.request.MultipartCapable;
import com.v.net.request.MultipartHttpRequest;
import com.v.net.request.Request;
import com.v.util.task.TaskListener;

import java.util.Iterator;

public class RequestExecutor extends BaseRecord implements ConfigAware {
   private ClientConfig config;
   private Request httpTextIo;
   private Request socketTextIo;
   private MultipartCapable httpFileIo;
   private MultipartCapable socketFileIo;
   private Requester textDispatcher;
   private Dispatcher fileDispatcher;
   /**
    * Instantiated reflectively on each postTask call; it must implement TaskBuilder and have an
    * accessible no-arg constructor.
    */
   private Class taskClass;

   /**
    * Each factory below runs only when its flag is enabled, and each is a protected hook called
    * during construction, before a subclass's own fields are initialized.
    */
   public RequestExecutor(ClientConfig config) {
      // The config goes in first because the HTTP factories read the server URL from it.
      this.setConfig(config);
      if(config.isAutoReconnect()) {
         // taskClass is set only with auto reconnect; otherwise it stays null and postTask
         // returns false.
         this.taskClass = this.getTaskClass();
      }

      if(config.isHttpTextIoEnabled() || config.isSocketTextIoEnabled()) {
         // Text requests need the text dispatcher and file requests need the file dispatcher; a call
         // without its factory throws NullPointerException.
         this.textDispatcher = this.createTextDispatcher();
      }

      if(config.isHttpFileIoEnabled() || config.isSocketFileIoEnabled()) {
         this.fileDispatcher = this.createFileDispatcher();
      }

      if(config.isHttpTextIoEnabled()) {
         this.httpTextIo = this.createHttpTextIo();
      }

      if(config.isHttpFileIoEnabled()) {
         this.httpFileIo = this.createHttpFileIo();
      }

      if(config.isSocketTextIoEnabled()) {
         this.socketTextIo = this.createSocketTextIo();
      }

      if(config.isSocketFileIoEnabled()) {
         this.socketFileIo = this.createSocketFileIo();
      }

      // configure comes last so that every component created above receives the config.
      this.configure();
   }

   protected Dispatcher createFileDispatcher() {
      return new HttpSession();
   }

   protected Request createHttpTextIo() {
      return new HttpRequest(this.getConfig().getServerUrl());
   }

   protected MultipartCapable createHttpFileIo() {
      return new MultipartHttpRequest(this.getConfig().getServerUrl());
   }

   protected Requester createTextDispatcher() {
      return new BaseDispatcher();
   }

   protected Class getTaskClass() {
      return TaskFuture.class;
   }

   /**
    * The default gives no socket transport: applyConfig skips the null, and getTextIo returns it
    * as is for SOCKET mode.
    */
   protected Request createSocketTextIo() {
      return null;
   }

   protected MultipartCapable createSocketFileIo() {
      return null;
   }

   /**
    * A failed session becomes a CommException carrying its status code and text; otherwise its
    * response data is the result.
    */
   private DataValue checkResponse(ResultSink session) throws CommException {
      if(!session.isSuccess()) {
         throw new CommException(session.getStatusCode(), session.getStatusText());
      } else {
         return session.getResponseData();
      }
   }

   /**
    * Runs each record in queue order, writes done plus the response or the exception back into it,
    * and returns the same queue.
    */
   public TaskQueue executeTasks(TaskQueue tasks) {
      Iterator iterator = tasks.iterator();

      while(iterator.hasNext()) {
         RequestInfo task = (RequestInfo)iterator.next();

         try {
            DataValue response = this.executeTask(task);
            task.setDone(true);
            task.setResponse(response);
         } catch (CommException e) {
            task.setDone(true);
            task.setException(e);
            // A failure on a non-retryable record stops the run. If records A (retryable) and B
            // (not) both fail before C, A and B hold exceptions and C never runs. Retryable
            // failures are not repeated here. Only CommException is caught; anything else escapes
            // and leaves later records untouched.
            if(!task.isRetryable()) {
               return tasks;
            }
         }
      }

      return tasks;
   }

   /**
    * FileRequestInfo is tested first because it is also a RequestInfo, so records with files take
    * the file-list path.
    */
   public DataValue executeTask(RequestInfo task) throws CommException {
      return task instanceof FileRequestInfo?this.execute((FileRequestInfo)task):this.execute(task);
   }

   public DataValue execute(FileRequestInfo task) throws CommException {
      return this.execute(task.getRequestType(), task.getMode(), task.getPayload(), task.getMergeMode(), task.getResponseClass(), task.getFiles());
   }

   public DataValue execute(RequestInfo task) throws CommException {
      return this.execute(task.getRequestType(), task.getMode(), task.getPayload(), task.getMergeMode(), task.getResponseClass());
   }

   /**
    * Wraps the payload in a MergeSession; which three-argument overload then runs depends on that
    * class's static type.
    */
   public DataValue execute(int type, TransportType mode, DataValue reqData, MergeMode mergeMode, Class responseClass) throws CommException {
      return this.execute(type, mode, new MergeSession(reqData, mergeMode, responseClass));
   }

   public DataValue execute(int type, TransportType mode, DataValue reqData, MergeMode mergeMode, Class responseClass, FileEntryList files) throws CommException {
      return this.execute(type, mode, new FileListSession(reqData, mergeMode, responseClass, files));
   }

   /**
    * Java picks this overload for a session whose static type is SessionCallback, which
    * checkResponse shows is a kind of ResultSink; other ResultSink sessions take the text overload
    * below.
    */
   public DataValue execute(int type, TransportType mode, SessionCallback callback) throws CommException {
      ClientConfig config = this.getConfig();
      // The config is set on the session before dispatch, so the session sees the executor's
      // current settings.
      callback.setConfig(config);
      // getFileIo throws CommException before any dispatch when the mode is not enabled.
      this.fileDispatcher.dispatch(type, this.getFileIo(mode), callback);
      return this.checkResponse(callback);
   }

   public DataValue execute(int type, TransportType mode, ResultSink session) throws CommException {
      ClientConfig config = this.getConfig();
      session.setConfig(config);
      this.textDispatcher.dispatch(type, this.getTextIo(mode), session);
      return this.checkResponse(session);
   }

   /**
    * Wraps one retryable RequestState in a new task and starts it with the given start mode and
    * listener. Any exception, including one thrown by start, is printed and reported as false.
    */
   public boolean postTask(int type, TransportType mode, DataValue reqData, MergeMode mergeMode, Class responseClass, int startMode, TaskListener listener) {
      try {
         RequestState request = new RequestState();
         request.setConfig(true, type, mode, reqData, mergeMode, responseClass);
         TaskBuilder task = (TaskBuilder)this.taskClass.newInstance();
         task.setExecutor(this);
         task.addRequest(request);
         task.start(startMode, listener);
         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * Runs a queue built by the caller; retry behaviour comes from each record's own flag.
    */
   public boolean postTask(TaskQueue tasks, int startMode, TaskListener listener) {
      try {
         TaskBuilder task = (TaskBuilder)this.taskClass.newInstance();
         task.setExecutor(this);
         task.setQueue(tasks);
         task.start(startMode, listener);
         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * Returns the transport only when its flag is on; otherwise it throws a CommException with the
    * config's error code and a fixed message. A null mode throws NullPointerException from the
    * enum switch.
    */
   protected Request getTextIo(TransportType mode) throws CommException {
      ClientConfig config = this.getConfig();
      switch(mode) {
      case HTTP:
         if(config.isHttpTextIoEnabled()) {
            return this.httpTextIo;
         }

         throw new CommException(config.getErrorCode(), "\u672a\u914d\u7f6eHTTP_TEXT_IO");
      case SOCKET:
         if(config.isSocketTextIoEnabled()) {
            return this.socketTextIo;
         }

         throw new CommException(config.getErrorCode(), "\u672a\u914d\u7f6eSOCKET_TEXT_IO");
      default:
         throw new CommException(config.getErrorCode(), "\u672a\u627e\u5230TEXT_IO\u7c7b\u578b");
      }
   }

   /**
    * Same rules as getTextIo, applied to the file transports.
    */
   protected MultipartCapable getFileIo(TransportType mode) throws CommException {
      ClientConfig config = this.getConfig();
      switch(mode) {
      case HTTP:
         if(config.isHttpFileIoEnabled()) {
            return this.httpFileIo;
         }

         throw new CommException(config.getErrorCode(), "\u672a\u914d\u7f6eHTTP_FILE_IO");
      case SOCKET:
         if(config.isSocketFileIoEnabled()) {
            return this.socketFileIo;
         }

         throw new CommException(config.getErrorCode(), "\u672a\u914d\u7f6eSOCKET_FILE_IO");
      default:
         throw new CommException(config.getErrorCode(), "\u672a\u627e\u5230FILE_IO\u7c7b\u578b");
      }
   }

   public ClientConfig getConfig() {
      return this.config;
   }

   @Override
   public void setConfig(ClientConfig config) {
      this.config = config;
   }

   /**
    * setConfig alone only stores the config; calling this afterwards pushes it to the dispatchers
    * and transports. Always returns true.
    */
   public boolean configure() {
      this.applyConfig(this.getConfig());
      return true;
   }

   /**
    * Components that were never created stay null and are skipped.
    */
   protected void applyConfig(ClientConfig config) {
      if(this.textDispatcher != null) {
         this.textDispatcher.setConfig(config);
      }

      if(this.fileDispatcher != null) {
         this.fileDispatcher.setConfig(config);
      }

      if(this.socketTextIo != null) {
         this.socketTextIo.setConfig(config);
      }

      if(this.socketFileIo != null) {
         this.socketFileIo.setConfig(config);
      }

      if(this.httpTextIo != null) {
         this.httpTextIo.setConfig(config);
      }

      if(this.httpFileIo != null) {
         this.httpFileIo.setConfig(config);
      }

   }
}
