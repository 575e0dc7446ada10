package com.google.android.gms.d;

/**
 * One round over a shared state; X and Y implement it. The byte arrays are passed on but not read.
 */
interface R
{
    void a(byte[] first, byte[] second);
}
