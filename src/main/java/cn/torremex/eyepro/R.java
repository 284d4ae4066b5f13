package cn.torremex.eyepro;

public final class R {
}
