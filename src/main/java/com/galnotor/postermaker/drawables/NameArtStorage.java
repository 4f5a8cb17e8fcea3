/*
 * Saves and loads a poster design (NameArt) as a text file holding one JSON object. saveNameArt
 * passes the background, filter, size info and each sticker, with their classes, to Gson's toJson.
 * It stores the returned strings under fixed keys, with the stickers as an array of strings.
 * parseNameArt reads the text from assets or a file and passes each string from the same keys to
 * Gson's fromJson with the target class. Both sides must use the same key names, including the
 * spelling "filte_json". Files go under a POSTER_MAKER folder in a public storage directory, and
 * names get a .txt suffix.
 */
package com.galnotor.postermaker.drawables;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NameArtStorage {

    /**
     * It sits between the directory path and the file name, so it needs both its leading and
     * trailing slash.
     */
    public static String folderPath="/POSTER_MAKER/";

    /**
     * Joins all lines into one string with the line breaks dropped. It reads the asset at path
     * when assetManager is given, and otherwise the file at path. A missing, empty or unopenable
     * source gives the empty string, while an error partway through returns what was read so far.
     */
    public static String readFileContents(Context context,String path,AssetManager assetManager){
        StringBuilder data = null;

        if (assetManager != null) {
            InputStream mInput = null;
            BufferedReader mBufferReader=null;
            data = new StringBuilder();
            try {
                mInput = assetManager.open(path);
                // Assets are decoded as UTF-8, while the file branch below uses FileReader with
                // the platform default charset.
                mBufferReader = new BufferedReader(new InputStreamReader(mInput, "UTF-8"));
                String line;
                while ((line = mBufferReader.readLine()) != null) {
                    data.append(line);
                }
            }
            catch (IOException e) {
                Log.e("JSON_DATA", "getNameArt: "+e );
                e.printStackTrace();
            }
            finally {
                // If open failed, mInput and mBufferReader are still null; the exceptions this
                // causes are caught and logged by these two catches.
                try {
                    mInput.close();
                }catch (Exception e)
                {
                    Log.e("JSON_DATA", "getNameArt: "+e );
                    e.printStackTrace();
                }
                try {
                    mBufferReader.close();
                }catch (Exception e){
                    Log.e("JSON_DATA", "getNameArt: "+e );
                    e.printStackTrace();
                }
            }
        } else {
            File f=new File(path);

            if(f.exists())
            {
                data = new StringBuilder();
                BufferedReader mBufferReader=null;
                try {
                    mBufferReader = new BufferedReader(new FileReader(f.getAbsolutePath()));
                    String line;
                    while ((line = mBufferReader.readLine()) != null) {
                        data.append(line);
                    }
                    mBufferReader.close();
                }
                catch (Exception e) {
                    Log.e("JSON_DATA", "getNameArt: "+e );
                    e.printStackTrace();
                }
                finally {
                    if (mBufferReader != null) {
                        try {
                            mBufferReader.close();
                        }catch (IOException e){
                            Log.e("JSON_DATA", "getNameArt: "+e );
                            e.printStackTrace();
                        }
                    }
                }
            }

        }
        // Both branches end here: a missing file leaves data null and an empty read leaves it
        // empty, and both give "".
        if (data != null && data.length() > 0) {
            return data.toString();
        }
        return "";
    }

    /**
     * Builds the same path as nameArtExists, e.g. "beach" becomes
     * <Documents>/POSTER_MAKER/beach.txt on KitKat and later, and the Pictures directory below it.
     */
    public static NameArt loadNameArt(Context context,String filename){

        if(!filename.endsWith(".txt"))
            filename+=(".txt");

        String filePath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            filePath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + folderPath+filename;
        } else{
            filePath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath() + folderPath+filename;
        }

        // A null assetManager makes readFileContents read from the file system.
        return parseNameArt(context,filePath,null);
    }

    /**
     * Returns null after a toast when the text is empty. On a JSONException it returns a NameArt
     * holding only the parts read before it; a missing "art_info", for example, leaves size null
     * while background, filter and stickers are set.
     */
    public static NameArt parseNameArt(Context context,String path,AssetManager assetManager){
        NameArt nameArt = null;
        String json = readFileContents(context, path, assetManager);
        if (json != null && json.length() > 0) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            nameArt = new NameArt();
            JSONObject reader = null;
            try {
                reader = new JSONObject(json);

                // The sticker array is fetched first, so a file without it fails before any part
                // is filled.
                JSONArray jsonStickers = reader.getJSONArray("stickers_array");

                String bgJson = reader.getString(("bg_json"));
                nameArt.background = gson.fromJson(bgJson, Background.class);

                String filterJson = reader.getString(("filte_json"));
                nameArt.filter = gson.fromJson(filterJson, Filter.class);

                // Each array entry is itself a string, not a nested object, matching how
                // saveNameArt stores stickers.
                nameArt.stickers = new Sticker[jsonStickers.length()];
                for (int i = 0; i < nameArt.stickers.length; i++) {
                    String stickJson = jsonStickers.getString(i);
                    nameArt.stickers[i] = gson.fromJson(stickJson, Sticker.class);
                }
                String sizeJson = reader.getString(("art_info"));

                nameArt.size = gson.fromJson(sizeJson, PosterInfo.class);

            } catch (JSONException e) {
                Log.d("Name art jason reading", "exepiton *********************");
                Log.e("JSON_DATA", "getNameArt: "+e );
                e.printStackTrace();
            }

        }else{
            // Reached for a missing file and an empty one alike, since both read as "".
            Toast.makeText(context,"File Does not Exist",Toast.LENGTH_SHORT).show();
        }
        return nameArt;
    }

    /**
     * Only checks that the file exists, with the same .txt suffix and folder rules as loadNameArt.
     */
    public static boolean nameArtExists(Context context,String filename)
    {
        if(!filename.endsWith(".txt"))
            filename+=(".txt");

        String filePath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            filePath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            .getAbsolutePath()+folderPath+filename;
        } else{
            filePath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            .getAbsolutePath()+folderPath+filename;
        }

        File f = new File(filePath);

        return f.exists();
    }

    /**
     * Returns the JSON text written to the file, or null when opening or writing fails.
     */
    public static String saveNameArt(Context context,NameArt nArt,String fileName){
        if(!fileName.endsWith(".txt"))
            fileName += ".txt";

        com.google.gson.Gson gson = new com.google.gson.Gson();
        String bgJson=gson.toJson(nArt.background, Background.class);


        Log.d("JSON_DATA", "saveNameArt: "+bgJson);

        String filterJson=gson.toJson(nArt.filter,Filter.class);
        String sizeJson=gson.toJson(nArt.size,PosterInfo.class);

        // Sticker strings are built first and then copied into a JSONArray, one entry per sticker;
        // an empty sticker array is saved as an empty JSON array.
        String [] stickers=new String[nArt.stickers.length];

        for (int i=0;i<stickers.length;i++){
            stickers[i]=gson.toJson(nArt.stickers[i], Sticker.class);
        }

        JSONObject json= new JSONObject();
        try {
            json.put("art_info", sizeJson);
            json.put("bg_json", bgJson);
            json.put("filte_json", filterJson);

            JSONArray arr=new JSONArray();
            for (int i=0;i<nArt.stickers.length;i++){
                arr.put(stickers[i]);
            }
            json.put("stickers_array",arr);
            Log.d("JSON_DATA", "saveNameArt: JSON Object created for Poster");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FileOutputStream outputStream = null;
        try {
            Log.d("JSON", "About to open output stream: ");
            // The file is written under Documents on every SDK level.
            File posterJsonFile =
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            .getAbsolutePath()+folderPath+fileName);

            // Parent folders are only created for a new file, and the mkdirs result is not
            // checked; if the folder is still missing, the stream throws an IOException.
            if(!posterJsonFile.exists()) {
                File folder = posterJsonFile.getParentFile();
                folder.mkdirs();
            }
            outputStream = new FileOutputStream(posterJsonFile);
            String jsonString=json.toString();
            // getBytes encodes with the platform default charset.
            outputStream.write(jsonString.getBytes());
            outputStream.flush();
            outputStream.close();
            Log.d("JSON_DATA", "saveNameArt: File saved in memory    "+posterJsonFile.getPath());
            // Returning here still runs the finally block, which calls close again on the stream.
            return jsonString;


        } catch (IOException e) {
            Log.e("JSON", "saveJson: ", e);
            e.printStackTrace();
        } finally{
            Log.d("JSON_DATA", "saveNameArt: FInally");
            try {
                // outputStream is null when opening the file failed; the exception this causes is
                // caught here.
                outputStream.close();
            }catch(Exception e){
                Log.e("JSON_DATA", "saveNameArt: "+e);
            }
        }
        return null;
    }

}
