/*
 * Stand-in for the iFlytek speech SDK, which no registry serves: only what this app calls.
 */
package com.iflytek.cloud;

public class VerifierResult {
}
