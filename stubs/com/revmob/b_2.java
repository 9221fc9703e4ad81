/*
 * Stand-in for the RevMob ad listener (an outside library): session started or failed, ad
 * received or not received, dismissed, clicked, displayed.
 */
package com.revmob;

public interface b_2 {

    void a();

    void a(String message);

    void b();

    void b(String message);

    void c();

    void d();

    void e();
}
