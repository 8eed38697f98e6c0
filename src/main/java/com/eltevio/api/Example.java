/*
 * Runs three calls against a backend, given as the first argument or defaulting to a local port,
 * and prints each reply or error: an automatic login, a user search and an audio upload.
 */
package com.eltevio.api;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Creates an ApiService against a base URL (default http://127.0.0.1:8080/), makes three calls
 * and prints what each hands back, or its error.
 */
public class Example {

    public static void main(String[] args) {
        // Calls run only when subscribed, and the RxJava adapter from ApiClient has no scheduler,
        // so each subscribe runs its request on this thread and the three go out one after
        // another.
        ApiService api = ApiClient.create(args.length > 0 ? args[0] : "http://127.0.0.1:8080/", new OkHttpClient());
        api.loginAuto("auto-login-key").subscribe(
                reply -> System.out.println("loginAuto: " + reply),
                error -> System.out.println("loginAuto failed: " + error));
        api.searchUsers("alice", 0, 20, "kindA").subscribe(
                reply -> System.out.println("searchUsers: " + reply),
                error -> System.out.println("searchUsers failed: " + error));
        // The upload goes out as form field file, with file name hello.amr, type audio/amr and a
        // fixed six-byte body.
        MultipartBody.Part audio = MultipartBody.Part.createFormData("file", "hello.amr",
                RequestBody.create(MediaType.get("audio/amr"), new byte[] {35, 33, 65, 77, 82, 10}));
        api.uploadAudio(audio).subscribe(
                reply -> System.out.println("uploadAudio: " + reply),
                error -> System.out.println("uploadAudio failed: " + error));
    }
}
