package com.brisatix.pushservice.pushsdk.service;

public interface PushService {
}
