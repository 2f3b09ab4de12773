/*
 * Adds call history lookups to an image-capture activity from two sources. The three JSONArray
 * methods read stored CALL data-log records through DBSqls and parse each payload as JSON. The
 * loader callbacks query the device call log, newest first. onLoadFinished keeps calls from the
 * last 24 hours whose number matches phoneFilter or altPhoneFilter and records the newest one in
 * lastMatchedCall. The filters must therefore be set before the loader delivers its cursor.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.telrarix.atlas.b2c.datamodals.CallHistory;
import net.telrarix.atlas.b2c.datamodals.DataLog;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.utility.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class GetCallHistoryActivity extends ImageCaptureActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The only loader ID onCreateLoader answers; any other ID gets a null loader.
     */
    private static final int URL_LOADER = 1;

    /**
     * Newest call in the last day that matched a filter; onLoadFinished leaves it unchanged when
     * nothing matches.
     */
    CallHistory lastMatchedCall;
    /**
     * Each is matched by substring in either direction against a call-log number; a null or blank
     * filter is skipped.
     */
    String phoneFilter = null, altPhoneFilter = null;

    /**
     * Turns every CALL-type data log for phone into a JSON object; a payload that fails to parse
     * is skipped, and a null or empty list gives an empty array.
     */
    public JSONArray getAllCallHistory(String phone){
        JSONArray callHistoryArray = new JSONArray();

        List<DataLog> callHistory = DBSqls.getDataLog(phone, Utils.EVENT_TYPE.CALL.id());

        if(callHistory != null && callHistory.size() > 0){
            for(int i = 0; i< callHistory.size(); i++){
                try {
                    callHistoryArray.put(new JSONObject(callHistory.get(i).getPay_load()));
                } catch (Exception e) {

                }
            }
        }

        return callHistoryArray;
    }

    /**
     * Same as getAllCallHistory, but the records come from getDataLogBasedonPhone.
     */
    public JSONArray getAllCallHistoryPhone(String phone){
        JSONArray callHistoryArray = new JSONArray();

        List<DataLog> callHistory = DBSqls.getDataLogBasedonPhone(phone, Utils.EVENT_TYPE.CALL.id());

        if(callHistory != null && callHistory.size() > 0){
            for(int i = 0; i< callHistory.size(); i++){
                try {
                    callHistoryArray.put(new JSONObject(callHistory.get(i).getPay_load()));
                } catch (Exception e) {

                }
            }
        }

        return callHistoryArray;
    }

    /**
     * Spaces in phone become underscores before the lookup, so "12 34" is queried as "12_34"; a
     * null phone throws here.
     */
    public JSONArray getCallHistory(String  phone, int duration){
        phone = phone.replaceAll(" ", "_");
        JSONArray callHistoryArray = new JSONArray(), callHistoryArray1 = new JSONArray();

        List<DataLog> callHistory = DBSqls.getDataLogBasedonPhone(phone, Utils.EVENT_TYPE.CALL.id());

        if(callHistory != null && callHistory.size() > 0){
            // The try wraps the whole loop, so one unparsable payload ends the scan and keeps only
            // what was collected before it.
            try {
                for(int i = 0; i< callHistory.size(); i++){
                    JSONObject call = new JSONObject(callHistory.get(i).getPay_load());
                    if(call.has("callDuration")){
                        // duration is in seconds and callDuration is compared in milliseconds:
                        // with duration 30, a callDuration of 30000 or more qualifies.
                        if(call.getLong("callDuration") >= (duration * 1000)){
                            callHistoryArray.put(call);
                            // Stops at the first qualifying call in list order, so that array
                            // never holds more than one entry.
                            break;
                        } else if(call.getLong("callDuration") < 0){
                            // Records with a negative callDuration are gathered as a fallback
                            // result.
                            callHistoryArray1.put(call);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        // Returns the qualifying call if one was found, else all negative-duration calls, else an
        // empty array.
        if(callHistoryArray.length() > 0){
            return callHistoryArray;
        } else if(callHistoryArray1.length() > 0){
            return callHistoryArray1;
        } else {
            return callHistoryArray;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> loader = null;

        switch (id) {
            // Queries every column of the system call log, sorted by DATE descending; reading it
            // needs the call-log permission.
            case URL_LOADER:
                // Returns a new CursorLoader
                loader = new CursorLoader(
                        this,   // Parent activity context
                        CallLog.Calls.CONTENT_URI,
                        null,
                        null,
                        null,
                        CallLog.Calls.DATE + " DESC"
                );
                break;
        }

        return loader;
    }

    /**
     * A callback method invoked by the loader when loader receives the data from Content Provider.
     * This method gives a cursor that contains the call records; do all operations that you need
     * to do with the updated data in this method.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (data != null) {
            // numberColumn holds the _ID column index and numberColumn1 the NUMBER index.
            int numberColumn = data.getColumnIndex(CallLog.Calls._ID);
            int numberColumn1 = data.getColumnIndex(CallLog.Calls.NUMBER);
            int typeColumn = data.getColumnIndex(CallLog.Calls.TYPE);
            int dateColumn = data.getColumnIndex(CallLog.Calls.DATE);
            int duration = data.getColumnIndex(CallLog.Calls.DURATION);

            ArrayList<CallHistory> historyArrayList = new ArrayList<>();
            // 1000 * 60 * 60 * 24 = 86,400,000 ms, one day, which still fits in an int.
            Date oneDayBeforesystemDate = new Date(System.currentTimeMillis() - (1000 * 60 * 60 * 24));

            while (data.moveToNext()) {
                String uniqueID = data.getString(numberColumn);
                String callNumber = data.getString(numberColumn1);
                String callType = data.getString(typeColumn);
                String callDate = data.getString(dateColumn);
                // DATE is epoch milliseconds stored as text.
                Date callDayTime = new Date(Long.valueOf(callDate));
                String callDuration = data.getString(duration);
                String dir = null;
                // Call types other than outgoing, incoming or missed leave dir null.
                int dircode = Integer.parseInt(callType);
                switch (dircode) {
                    case CallLog.Calls.OUTGOING_TYPE:
                        dir = "Outgoing";
                        break;

                    case CallLog.Calls.INCOMING_TYPE:
                        dir = "Incoming";
                        break;

                    case CallLog.Calls.MISSED_TYPE:
                        dir = "Missed";
                        break;
                }

                // Keeps only calls from the last 24 hours that have a non-empty number.
                if(callDayTime.getTime() >= oneDayBeforesystemDate.getTime() && callNumber != null && callNumber.length() > 0) {
                    // Substring in either direction: filter "0123456789" matches a logged number
                    // "123456789", and the reverse also matches.
                    if (phoneFilter != null && phoneFilter.trim().length() > 0 && (phoneFilter.contains(callNumber) || callNumber.contains(phoneFilter))) {
                        // Because rows arrive newest first, every later match overwrites this
                        // field; the newest match, first in the list, is set again after the loop.
                        lastMatchedCall = new CallHistory();
                        lastMatchedCall.setUniqueID(uniqueID);
                        lastMatchedCall.setPhoneNumber(callNumber);
                        lastMatchedCall.setCallType(dir);
                        lastMatchedCall.setCallDuration(callDuration);
                        lastMatchedCall.setCallDate("" + callDayTime.getTime());
                        // contains compares with CallHistory.equals, so whether duplicates are
                        // skipped depends on that method.
                        if (!historyArrayList.contains(lastMatchedCall)) {
                            historyArrayList.add(lastMatchedCall);
                        }
                    } else if (altPhoneFilter != null && altPhoneFilter.trim().length() > 0 && (altPhoneFilter.contains(callNumber) || callNumber.contains(altPhoneFilter))) {
                        lastMatchedCall = new CallHistory();
                        lastMatchedCall.setUniqueID(uniqueID);
                        lastMatchedCall.setPhoneNumber(callNumber);
                        lastMatchedCall.setCallType(dir);
                        lastMatchedCall.setCallDuration(callDuration);
                        lastMatchedCall.setCallDate("" + callDayTime.getTime());
                        if (!historyArrayList.contains(lastMatchedCall)) {
                            historyArrayList.add(lastMatchedCall);
                        }
                    }
                }
            }
            if (!historyArrayList.isEmpty()) {
                lastMatchedCall = historyArrayList.get(0);
            }
            // The cursor stays open here; the loader owns and closes it.
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
