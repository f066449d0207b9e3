package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the real one needs Google's servers
 * and the maker's project credentials). It keeps the set of subscribed topics in this process
 * and hands out one token, made on first request and kept. Tasks are the real
 * play-services-tasks ones.
 */
public final class FirebaseMessaging {

  private static FirebaseMessaging instance;

  private final Set<String> topics = new LinkedHashSet<>();
  private String token;

  private FirebaseMessaging() {
  }

  public static synchronized FirebaseMessaging getInstance() {
    if (instance == null) {
      instance = new FirebaseMessaging();
    }
    return instance;
  }

  public Task<Void> subscribeToTopic(String topic) {
    synchronized (topics) {
      topics.add(topic);
    }
    return Tasks.forResult(null);
  }

  public Task<Void> unsubscribeFromTopic(String topic) {
    synchronized (topics) {
      topics.remove(topic);
    }
    return Tasks.forResult(null);
  }

  public synchronized Task<String> getToken() {
    if (token == null) {
      token = UUID.randomUUID().toString();
    }
    return Tasks.forResult(token);
  }

  /** Stand-in only (not in the real API): the topics subscribed now, for tests. */
  public Set<String> getSubscribedTopics() {
    synchronized (topics) {
      return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
    }
  }
}
