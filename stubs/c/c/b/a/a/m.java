// Stand-in for Google Mobile Ads (c.c.b.a.a.m, load error): the error type of the ad listener; none is created here.
package c.c.b.a.a;

public class m {
}
