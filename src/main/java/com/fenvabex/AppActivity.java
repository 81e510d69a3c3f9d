package com.fenvabex;

import android.app.Activity;

// 主程序界面，开屏结束后打开
public class AppActivity extends Activity {
}
