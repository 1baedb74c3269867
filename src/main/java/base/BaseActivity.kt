package base

import androidx.appcompat.app.AppCompatActivity

/** Base of the payment SDK's screens. */
abstract class BaseActivity : AppCompatActivity()
