/*
 * Static helpers shared across screens: null-safe string and list checks, and date and time
 * formatting based on Utils.getRealTimeCalender. They also cover screen metrics and dp conversion,
 * toasts and Snackbars styled with fonts named in string resources, random IDs, device ID lookup
 * through SharedPrefUtils, stream and asset reading, and RecyclerView layout manager setup. The
 * only shared state is the Random that randomID draws from.
 */
package net.telrarix.atlas.b2c.modules;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * All general utitlity methods MUST be defined in this base class
 *
 */

public class BaseUtitlity {

    /**
     * True for null and for whitespace-only text, e.g. "  " is blank while " a " is not.
     */
    public static boolean isBlankString(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Formats the time from Utils.getRealTimeCalender with the given pattern; an invalid pattern
     * makes the SimpleDateFormat constructor throw IllegalArgumentException, and that becomes a
     * null result.
     */
    public static String getDateString(String pattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(Utils.getRealTimeCalender().getTime().getTime());
        } catch (Exception e) {
            return null;
        }
    }
    public static int getDeviceWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        return width;
    }

    public static int getDeviceHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        return height;
    }

    /**
     * Falls back to "" when the lookup throws, for example when the id matches no string resource.
     */
    public static String getStringFromResource(Context context, int resource) {
        String text = "";
        try {
            String sequence = context.getResources().getString(resource);
            if (sequence != null) {
                text = sequence;
            }
        } catch (Exception e) {
        }
        return text;
    }

    /**
     * Null returns false rather than throwing; otherwise the whole text must match Android's
     * EMAIL_ADDRESS pattern, not just contain an address.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    static Random random = new Random();

    /**
     * Each character is drawn on its own from 36 choices, so length 8 gives 36^8 possible IDs, and
     * IDs can repeat. Length 0 yields "", and a negative length throws from the StringBuilder
     * constructor.
     */
    public static String randomID(int length) {
        char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Only the epoch milliseconds matter here, because the formatter uses the default time zone
     * and prints year-month-day with a 24-hour clock.
     */
    public static String getTime(long date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Utils.getRealTimeCalender();
        calendar.setTimeInMillis(date);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Epoch milliseconds from the same calendar source, as a decimal string.
     */
    public static String getTimeStamp() {
        return Long.valueOf(Utils.getRealTimeCalender().getTimeInMillis()).toString();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, int resource) {
        Toast.makeText(context, resource, Toast.LENGTH_LONG).show();
    }

    /**
     * With a null array, any whitespace character counts as a delimiter; otherwise only exact
     * matches against the array count.
     */
    private static boolean isDelimiter(char ch, char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        }
        for (int i = 0, isize = delimiters.length; i < isize; i++) {
            if (ch == delimiters[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first character of the whole string is upper-cased, and only when the trimmed text
     * is longer than one character: "ab cd" becomes "Ab cd", while "a" stays "a".
     */
    public static String getCaptalizeEachWord(String inputString) {
        String[] words = inputString.split(" ");

        if (inputString != null && inputString.trim().length() > 1) {
            inputString = inputString.substring(0, 1).toUpperCase() + inputString.substring(1);
        }

        if (inputString != null) {
            return inputString;
        } else {
            return "";
        }

    }

    /**
     * Same rule applied to a single string: "hello" becomes "Hello", " x" (trimmed length 1) is
     * unchanged, and null gives "".
     */
    public static String getCaptalizeString(String inputString) {
        if (inputString != null && inputString.trim().length() > 1) {
            inputString = inputString.substring(0, 1).toUpperCase() + inputString.substring(1);
        }

        if (inputString != null) {
            return inputString;
        } else {
            return "";
        }

    }

    /**
     * A non-blank value stored under "MOBILEIME" wins and is returned trimmed; otherwise the
     * Settings.Secure ANDROID_ID is read and returned as it is.
     */
    public static String getDeviceID(Context context) {
        String deviceId = SharedPrefUtils.getInstance(context).getValue("MOBILEIME", "");
        if (BaseUtitlity.isBlankString(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            SharedPrefUtils.getInstance(context).saveValue("MOBILEIME", "");
            return deviceId;

        } else {
            return deviceId.trim();
        }


    }

    /**
     * Reads line by line and appends "\n" after each line, so "a\r\nb" becomes "a\nb\n". On an
     * IOException the text read so far is returned. The stream is closed in finally either way,
     * and the reader decodes with the platform default charset.
     */
    public static String convertStreamToString(java.io.InputStream is) {

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Reads the whole asset "dummy.txt" into one buffer sized by available() and decodes it as
     * UTF-8; an IOException while opening or reading returns null.
     */
    public static String loadJSONFromAsset(Activity mActivity) {
        String json = null;
        try {
            InputStream is = mActivity.getAssets().open("dummy.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * color is a color resource id and is resolved before use. The filter goes onto a new drawable
     * built from the background's constant state, which then replaces the background through
     * setBackground on API 16 and later.
     */
    public static void changeSpinnerTriangleColor(AppCompatSpinner spinner, int color) {
        Drawable drawable = spinner.getBackground().getConstantState().newDrawable();
        drawable.setColorFilter(spinner.getContext().getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            spinner.setBackground(drawable);
        } else {
            spinner.setBackgroundDrawable(drawable);
        }

    }

    /**
     * Scales by display density, e.g. 16 dp at a density of 2.0 gives 32.0 px; the float is
     * returned without rounding.
     */
    public static float  dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }


    /**
     * Treats null and empty alike, returning true for both, as the isListBlank overloads below
     * also do.
     */
    public static Boolean isObjectListBlank(List<Object> items) {
        if(items==null || items.isEmpty()){
            return true;
        }
        return false;
    }

    public static Boolean isListBlank(List items) {
        if (items == null || items.isEmpty()) {
            return true;
        }
        return false;
    }

    public static Boolean isListBlank(String[] items) {
        if (items == null || items.length == 0) {
            return true;
        }
        return false;
    }

    /**
     * Null gives 0; otherwise the value is rounded half up, so 2.5f gives 3 and -2.5f gives -2.
     */
    public static Integer float2Int(Float floatValue) {
        if (floatValue == null) {
            return 0;
        }else{
            try{
                return Math.round(floatValue);
            }catch (Exception e){
                return 0;
            }
        }
    }

    /**
     * Only the first ten characters are parsed, as yyyy-MM-dd, so any time part after them is
     * ignored. A null, shorter or unparseable input is logged and gives "". The output shows the
     * day, the short month name and the year.
     */
    public static String getTime(String epoch) {
        SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = dateParser.parse(epoch.substring(0, 10));
            return new SimpleDateFormat("dd MMM, yyy").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * resource is the id of the view the Snackbar is anchored to, and context is cast to Activity
     * without a check. The empty click handler still shows an OK action, which dismisses the
     * Snackbar when tapped.
     */
    public static void showSnackWithButton(final Context context, String message, int resource) {
        Snackbar snackbar = Snackbar
                .make(((Activity) context).findViewById(resource), message, 0)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(Color.RED);
        View sbView = snackbar.getView();
        if (sbView != null) {
            // Font names come from string resources and the fonts are loaded from assets; any
            // failure here is logged and the Snackbar is still shown with default styling.
            try {
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_medium)));

                TextView okButton = sbView.findViewById(R.id.snackbar_action);
                if (okButton != null) {
                    okButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    okButton.setTypeface(TypefaceUtils.load(context.getAssets(), context.getResources().getString(R.string.font_semi_bold)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        snackbar.show();
    }

    /**
     * Returns silently when context is not an Activity, and anchors to the content root instead of
     * a given view.
     */
    public static void showSnackWithButton(final Context context, String message) {

        if (!(context instanceof Activity)) {
            return;
        }

        Snackbar snackbar = Snackbar
                .make(((Activity) context).findViewById(android.R.id.content), message, 0)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(Color.RED);
        View sbView = snackbar.getView();
        if (sbView != null) {
            try {
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_medium)));
                // The 14sp size and five-line limit let longer messages wrap instead of being cut
                // short.
                textView.setTextSize(14);
                textView.setLineSpacing(5.0f, 1.0f);
                textView.setMaxLines(5);

                TextView okButton = sbView.findViewById(R.id.snackbar_action);
                if (okButton != null) {
                    okButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    okButton.setTextSize(14f);
                    okButton.setTypeface(TypefaceUtils.load(context.getAssets(), context.getResources().getString(R.string.font_semi_bold)));
                }
            } catch (Exception e) {
            }
        }
        snackbar.show();
    }

    /**
     * A plain Snackbar on the content root, with no action or styling; context must be an Activity
     * or the cast throws.
     */
    public static void showSnack(final Context context, String message) {
        Snackbar snackbar = Snackbar
                .make(((Activity) context).findViewById(android.R.id.content), message, 0);

        snackbar.show();
    }

    public static void showSnack(final Context context, int resource) {
        Snackbar snackbar = Snackbar
                .make(((Activity) context).findViewById(android.R.id.content), resource, 0);

        snackbar.show();
    }

    /**
     * Vertical list setup that also sets the fixed-size flag, telling RecyclerView that adapter
     * changes do not alter its own size. The adapter is set only when it is non-null, and the
     * manager is returned.
     */
    public static RecyclerView.LayoutManager setVerticalLayoutManager(Context context, RecyclerView listView, RecyclerView.Adapter
            adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(linearLayoutManager);
        listView.setHasFixedSize(true);
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
        return linearLayoutManager;
    }

    /**
     * Same setup as a grid with span columns, without the fixed-size flag.
     */
    public static GridLayoutManager setGridLayoutManager(Context context, RecyclerView listView, int span, RecyclerView.Adapter adapter) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, span);
        listView.setLayoutManager(gridLayoutManager);
        if (adapter != null) {
            listView.setAdapter(adapter);
        }

        return gridLayoutManager;
    }

    /**
     * Does nothing when the list or the context is null; otherwise it sets a non-reversed
     * horizontal list.
     */
    public static void setHorizontalLayoutManager(Context context, RecyclerView listView, RecyclerView.Adapter adapter) {

        if (listView == null || context == null)
            return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        if (listView == null) {
            return;
        }
        listView.setLayoutManager(linearLayoutManager);
        if (adapter != null) {
            listView.setAdapter(adapter);
        }

    }

    public static boolean isConnected() {
        return false;
    }

}
