package com.quadaren.smartpay;

/**
 * Base of the app's route table (common.RouterPaths). The service module's own pages ("/page/...")
 * carry their paths in their @Route annotations, so nothing is declared here.
 */
public class BaseRouterPaths {
}
