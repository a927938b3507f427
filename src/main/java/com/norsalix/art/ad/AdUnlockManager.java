package com.norsalix.art.ad;
public class AdUnlockManager {}
