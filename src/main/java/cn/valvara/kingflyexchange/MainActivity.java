/*
 * Hosts the app's main screen: a web page loaded from helper.mainUrl, plus native layers drawn
 * over it (a first-run guide, a level tab bar, a photo menu and a share panel). onCreate looks up
 * every view, attaches the listener objects, configures the WebView and exposes this activity to
 * page scripts under the name "apps". A camera or gallery result arrives in onActivityResult,
 * which hands it to a worker thread; uploadPhoto then shrinks, saves and uploads the picture and
 * posts each UI step back through the shared handler. Sharing goes through ShareSDK, which is
 * initialised in onStart, and refreshShareInfo rebuilds the share-status text from ExchangeConfig
 * every time the activity starts.
 */
package cn.valvara.kingflyexchange;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class MainActivity extends Activity implements
		PlatformActionListener{

	/**
	 * Request codes passed to startActivityForResult; onActivityResult switches on them to choose
	 * the gallery path or the camera path.
	 */
	final static int ACTIVITY_CHOOSE_FILE = 0;
	final static int ACTIVITY_CHOOSE_CAMERA = 1;

	/**
	 * The picture most recently handed to uploadPhoto. It is reassigned on every call, so a second
	 * upload replaces the reference to the first.
	 */
	File photoFile;
	/**
	 * Timestamped name of the file the camera was asked to write. It is kept on the activity
	 * because onActivityResult does not pass the camera result's intent on to CameraPathThread.
	 */
	String photoName;
	ProgressBar progressBar;
	RelativeLayout menuOverlay;
	LinearLayout menuLayout;
	private Button menuButton1;
	private Button menuButton2;
	private Button menuButton3;
	ProgressBar titleProgressBar;
	RelativeLayout errorLayout;
	ViewFlipper guideFlipper;
	private ImageView guideDot1;
	private ImageView guideDot2;
	private ImageView guideDot3;
	private ImageView guideDot4;
	RelativeLayout guideLayout;
	RelativeLayout shareBackground;
	private Button shareBackButton;
	private TextView shareHintText;
	RelativeLayout shareLayout;
	private LinearLayout shareContentLayout;
	private Button closeButton;
	private LinearLayout contentLayout;
	private TextView howText;
	RelativeLayout redPacketLayout;
	ExchangeConfig helper;
	TextView titleText;
	private TextView menuTitleText;
	private RelativeLayout newExchangeLayout;
	private RelativeLayout level1Layout;
	private RelativeLayout level2Layout;
	private RelativeLayout level3Layout;
	private RelativeLayout level4Layout;
	private RelativeLayout level5Layout;
	ImageView level1Image;
	ImageView level2Image;
	ImageView level4Image;
	ImageView level5Image;
	WebView webView;
	/**
	 * Upload category. "rz" sends the original file unchanged as a certificate, and any other
	 * value is re-encoded to KFexc/<type>.jpg before upload.
	 */
	String uploadType;

	/**
	 * One drawable per guide page, in page order. Its length of four matches the four dots that
	 * updateGuideDots can highlight.
	 */
	private int[] guideImages = { R.drawable.wel1, R.drawable.wel2, R.drawable.wel3,
			R.drawable.wel4 };

	/**
	 * Camera output folder, relative to the external storage root; takePhoto creates it when it is
	 * missing.
	 */
	String photoCapturePath = "DCIM/Camer1a";

	private boolean pickingPhoto = false;
	boolean autoPlay = true;
	int guideIndex = 0;
	float touchDownX = 0.0F;
	/**
	 * Created while the activity is being constructed, so Runnables posted from worker threads run
	 * on the activity's main thread, where views may be touched.
	 */
	Handler handler = new Handler();
	/**
	 * Starts at 3, the tab that selectLevel shows with every image in its unselected variant.
	 */
	int currentLevel = 3;

	View.OnTouchListener guideTouchListener = new SwipeTouchListener(this);
	View.OnClickListener shareOptionClickListener = new ShareClickListener(this);
	View.OnClickListener menuClickListener = new CameraClickListener(this);
	View.OnClickListener levelClickListener = new TabClickListener(this);

	// highlights the dot of the current guide page
	private void updateGuideDots(int index) {
		// An index outside 0..3 falls to the default branch and leaves all four dots unchanged.
		switch (index) {
		case 0:
			guideDot1.setBackgroundResource(R.drawable.sh_wel_sel1);
			guideDot2.setBackgroundResource(R.drawable.sh_wel_sel2);
			guideDot3.setBackgroundResource(R.drawable.sh_wel_sel2);
			guideDot4.setBackgroundResource(R.drawable.sh_wel_sel2);
			break;
		case 1:
			guideDot1.setBackgroundResource(R.drawable.sh_wel_sel2);
			guideDot2.setBackgroundResource(R.drawable.sh_wel_sel1);
			guideDot3.setBackgroundResource(R.drawable.sh_wel_sel2);
			guideDot4.setBackgroundResource(R.drawable.sh_wel_sel2);
			break;
		case 2:
			guideDot1.setBackgroundResource(R.drawable.sh_wel_sel2);
			guideDot2.setBackgroundResource(R.drawable.sh_wel_sel2);
			guideDot3.setBackgroundResource(R.drawable.sh_wel_sel1);
			guideDot4.setBackgroundResource(R.drawable.sh_wel_sel2);
			break;
		case 3:
			guideDot1.setBackgroundResource(R.drawable.sh_wel_sel2);
			guideDot2.setBackgroundResource(R.drawable.sh_wel_sel2);
			guideDot3.setBackgroundResource(R.drawable.sh_wel_sel2);
			guideDot4.setBackgroundResource(R.drawable.sh_wel_sel1);
			break;
		default:
			break;
		}
	}

	// scales the photo to at most 400px wide, saves it and uploads it
	static void uploadPhoto(MainActivity activity, String path) {
		activity.photoFile = new File(path);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight and returns no bitmap. This lets the
		// sample size be chosen before any pixels are allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(activity.photoFile.getAbsolutePath(), options);
		// 按不小于400px的宽取样解码,免得大照片占满内存
		options.inJustDecodeBounds = false;
		// Integer division. A 1000px-wide photo gets 1000/400 = 2 and decodes at 500px, while a
		// photo narrower than 800px gets 0 or 1, which BitmapFactory treats as no subsampling.
		options.inSampleSize = options.outWidth / 400;
		Bitmap bitmap = BitmapFactory.decodeFile(activity.photoFile.getAbsolutePath(), options);
		// Subsampling only works in whole steps, so the result can still be wider than 400.
		// Example: 500x750 becomes newHeight = 750*400/500 = 600 and is scaled to 400x600, keeping
		// the aspect ratio.
		if (bitmap.getWidth() > 400) {
			int newHeight = bitmap.getHeight() * 400 / bitmap.getWidth();
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			Matrix matrix = new Matrix();
			matrix.postScale(400.0F / width, (float) newHeight / height);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		}
		// The whole save and upload is skipped when the absolute path ends with the text "null".
		if (!activity.photoFile.getAbsolutePath().endsWith("null")) {
			File file;
			if (activity.uploadType.equals("rz")) {
				file = activity.photoFile;
			} else {
				// The file name depends only on uploadType, so each upload of the same type
				// overwrites the previous file.
				file = new File(Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/KFexc/" + activity.uploadType + ".jpg");
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				try {
					FileOutputStream stream = new FileOutputStream(file);
					if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
						stream.flush();
					}
					stream.close();
				} catch (Exception e) {
					Log.e("error", "转化异常(拍照)", e);
					// A failed JPEG write is rethrown unchecked, which ends the calling thread
					// before any upload starts.
					throw new RuntimeException(e);
				}
			}
			UploadParams item = new UploadParams(file, file.getName(),
					activity.uploadType, activity.handler, activity);
			// Queues the first UI step on the main thread, then uploads on the current thread;
			// this makes the method suitable only off the main thread, because the upload call
			// blocks until it returns a result.
			activity.handler.post(new LoadImageScriptRunnable(activity, item));
			String result;
			if (item.getType().equals("rz")) {
				result = ImageUploader.uploadCertificate(item, activity.getApplicationContext());
			} else {
				result = ImageUploader.uploadImage(item, activity.getApplicationContext());
			}
			Log.d("exc", "返回" + item.getType() + ":" + result);
			// The server's reply string goes back to the main thread together with the same
			// UploadParams object.
			activity.handler.post(new ImageResultTask(activity, item, result));
		}
	}

	static void selectGuideDot(MainActivity activity, int index) {
		activity.updateGuideDots(index);
	}

	static void selectLevel(MainActivity activity, int level) {
		// Only the four image fields are restyled. Level 3 has no image of its own, so choosing it
		// leaves all four in their unselected variant, and any value outside 1..5 changes neither
		// the images nor currentLevel.
		switch (level) {
		case 1:
			activity.currentLevel = 1;
			activity.level1Image.setBackgroundResource(R.drawable.exc_main_1);
			activity.level2Image.setBackgroundResource(R.drawable.exc_main_2b);
			activity.level4Image.setBackgroundResource(R.drawable.exc_main_3b);
			activity.level5Image.setBackgroundResource(R.drawable.exc_main_4b);
			break;
		case 2:
			activity.currentLevel = 2;
			activity.level1Image.setBackgroundResource(R.drawable.exc_main_1b);
			activity.level2Image.setBackgroundResource(R.drawable.exc_main_2);
			activity.level4Image.setBackgroundResource(R.drawable.exc_main_3b);
			activity.level5Image.setBackgroundResource(R.drawable.exc_main_4b);
			break;
		case 3:
			activity.currentLevel = 3;
			activity.level1Image.setBackgroundResource(R.drawable.exc_main_1b);
			activity.level2Image.setBackgroundResource(R.drawable.exc_main_2b);
			activity.level4Image.setBackgroundResource(R.drawable.exc_main_3b);
			activity.level5Image.setBackgroundResource(R.drawable.exc_main_4b);
			break;
		case 4:
			activity.currentLevel = 4;
			activity.level1Image.setBackgroundResource(R.drawable.exc_main_1b);
			activity.level2Image.setBackgroundResource(R.drawable.exc_main_2b);
			activity.level4Image.setBackgroundResource(R.drawable.exc_main_3);
			activity.level5Image.setBackgroundResource(R.drawable.exc_main_4b);
			break;
		case 5:
			activity.currentLevel = 5;
			activity.level1Image.setBackgroundResource(R.drawable.exc_main_1b);
			activity.level2Image.setBackgroundResource(R.drawable.exc_main_2b);
			activity.level4Image.setBackgroundResource(R.drawable.exc_main_3b);
			activity.level5Image.setBackgroundResource(R.drawable.exc_main_4);
			break;
		default:
			break;
		}
	}

	// copies the share image from the assets to the sd card if it is missing
	private boolean copyShareImage() {
		String path = "/mnt/sdcard/EXC_Share.png";
		// An existing but empty file counts as missing and is copied again.
		boolean exists = (new File(path)).exists()
				&& (new File(path)).length() > 0;
		if(exists)
			return exists;
		
		AssetManager am = this.getResources().getAssets();
		OutputStream output = null;
		try {
			File file = new File(path);
			output = new FileOutputStream(file);
			if (!file.exists())
				new File(file.getParent()).mkdirs();
			BufferedOutputStream bos = new BufferedOutputStream(output);
			InputStream input = am.open("EXC_Share.png");
			byte[] buffer = new byte[4096];
			int c;
			// Copies the bundled asset in 4 KB chunks until read returns -1. Any exception makes
			// the method return false, and shareToPlatform then uses an image URL instead of the
			// local path.
			while ((c = input.read(buffer)) != -1)
				bos.write(buffer, 0, c);
			bos.flush();
			bos.close();
			output.flush();
			output.close();
			input.close();
		} catch (Exception ex) {
			Log.e("KFS", "ERR", ex);
			return false;
		}
		return true;

	}

	/**
	 * Hides the red-packet layer and its details first, so both start hidden whatever state the
	 * panel was left in.
	 */
	final void refreshShareInfo() {
		redPacketLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.GONE);
		StringBuffer buffer = new StringBuffer();
		String intro = ExchangeConfig.getTip(getApplicationContext());
		String shared = ExchangeConfig.getContent(getApplicationContext());
		buffer.append(intro + "\r\n\r\n");
		// Stored content lists the platforms already shared to, joined with "###". "a###b" splits
		// into 2 parts and unlocks the activity text, "a" gives 1 part (one share still needed),
		// and a value made only of separators, such as "###", splits into 0 parts and is treated
		// as never shared.
		if (shared.length() > 0) {
			String[] platforms = shared.split("###");
			if (platforms.length > 1) {
				buffer.append("您已经分享了" + platforms[0] + "、" + platforms[1]
						+ ",恭喜参与抢红包活动\r\n\r\n");
				buffer.append("红包活动方式:"
						+ ExchangeConfig.getHow(getApplicationContext()) + "\r\n\r\n");
				buffer.append("最新消息通知\r\n");
				String notice = ExchangeConfig.getMore(getApplicationContext());
				if (notice.length() > 0) {
					buffer.append(notice);
				} else {
					buffer.append("[暂无]");
				}
				// Called only once two or more platforms have been shared to.
				ExchangeConfig.fetchRedIfMissing(getApplicationContext());
			} else if (platforms.length > 0) {
				buffer.append("您已经分享了" + platforms[0] + ",还差一项,加油\r\n\r\n");
				buffer.append("红包活动方式:暂不能告知。");
			} else {
				buffer.append("您还尚未分享过本软件\r\n\r\n");
				buffer.append("红包活动方式:暂不能告知。");
			}
		} else {
			buffer.append("您还尚未分享过本软件\r\n\r\n");
			buffer.append("红包活动方式:暂不能告知。");
		}
		howText.setText(buffer.toString());
	}

	static void hideMenu(MainActivity activity) {
		activity.menuLayout.startAnimation(AnimationUtils.loadAnimation(
				activity.getApplicationContext(), R.anim.out2));
		// Starts the exit animation, then runs HideViewRunnable 500 ms later so the animation has
		// time to play before that step.
		activity.handler.postDelayed(new HideViewRunnable(activity), 500L);
	}

	static void showSharePanel(MainActivity activity) {
		activity.shareLayout.setVisibility(View.VISIBLE);
		activity.shareBackground.setVisibility(View.VISIBLE);
		activity.shareBackground.startAnimation(AnimationUtils.loadAnimation(
				activity.getApplicationContext(), R.anim.push_left_in));
	}

	static void hideSharePanel(MainActivity activity) {
		activity.shareBackground.startAnimation(AnimationUtils.loadAnimation(
				activity.getApplicationContext(), R.anim.push_left_out));
		// Same pattern as hideMenu, with a 300 ms delay after the slide-out animation.
		activity.handler.postDelayed(new HideRedRunnable(activity), 300L);
	}

	@SuppressLint("SimpleDateFormat")
	protected final void takePhoto() {
		// Without mounted external storage the camera is never launched and only a toast is shown.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				File tempFile = new File(
						Environment.getExternalStorageDirectory() + "/"
								+ photoCapturePath);
				if (!tempFile.exists()) {
					tempFile.mkdirs();
				}
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				Date date = new Date(System.currentTimeMillis());
				SimpleDateFormat format = new SimpleDateFormat(
						"_yyyyMMdd_HHmmssSSS");
				photoName = format.format(date) + "_mid.jpg";
				Uri uri = Uri.fromFile(new File(tempFile,
						photoName));
				// Set before launching, so the flag is already true while the camera activity is
				// in front.
				pickingPhoto = true;
				intent.putExtra("orientation", 0);
				// With EXTRA_OUTPUT the camera writes its picture to this file, and the result
				// intent may carry no data; that is why the camera path relies on photoName.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				startActivityForResult(intent, ACTIVITY_CHOOSE_CAMERA);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(MainActivity.this.getApplicationContext(),
						"没有找到储存目录", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(MainActivity.this.getApplicationContext(),
					"没有储存卡", Toast.LENGTH_LONG).show();
		}
	}

	public final void shareToPlatform(String platformName) {

		// Makes sure the local share image exists before the share parameters are built, because
		// the result decides between a local path and a remote URL.
		boolean b = copyShareImage();

		Platform plat = ShareSDK.getPlatform(platformName);

		Platform.ShareParams sp = new Platform.ShareParams();
		// Share type 4 is passed through to ShareSDK unchanged.
		sp.setShareType(4);
		sp.setTitle(this.getString(R.string.app_name));
		sp.setText("附近交换，最棒的手机跳蚤市场,亿万淘物玩家的乐园");
		if (b) {
			sp.setImagePath("/mnt/sdcard/EXC_Share.png");
		} else {
			sp.setImageUrl("http://app.example/weixin/EXC_Share.png");
		}
		sp.setUrl("http://app.example/weixin/appdownex.asp");
		sp.setTitleUrl("http://app.example/weixin/appdownex.asp");

		sp.setComment("附近交换，最棒的手机跳蚤市场,亿万淘物玩家的乐园");
		sp.setSite(this.getString(R.string.app_name));
		sp.setSiteUrl("http://app.example/weixin/appdownex.asp");

		// The share result comes back to this activity's onComplete, onError or onCancel.
		plat.setPlatformActionListener(this);
		plat.share(sp);
	}

	protected final void selectPhotoFromGallery() {
		// The flag is set even if no gallery app exists; that failure is only printed.
		pickingPhoto = true;
		try {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			MainActivity.this.startActivityForResult(intent,
					ACTIVITY_CHOOSE_FILE);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick returns here, so no worker thread starts and nothing is
		// uploaded.
		if (resultCode != RESULT_OK)
			return;

		switch (requestCode) {
		case ACTIVITY_CHOOSE_FILE:
			// The gallery result's data intent is passed on, since it carries the chosen image.
			new ImagePathThread(MainActivity.this , data).start();
			break;
		case ACTIVITY_CHOOSE_CAMERA:
			new CameraPathThread(MainActivity.this).start();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCancel(Platform p, int n) {
	}

	@Override
	public void onComplete(Platform p, int n, HashMap<String, Object> arg2) {
		// The share result is not assumed to arrive on the main thread, so the layout change goes
		// through the handler.
		handler.post(new HideRedPacketLayoutTask(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		helper = new ExchangeConfig(MainActivity.this.getApplicationContext());

		Button shareButton = findViewById(R.id.exc_main_tbtn);
		shareButton.setBackgroundResource(R.drawable.kfs_msg_tshare);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener(new MainClickListener(this));

		titleText = findViewById(R.id.exc_main_title);
		menuTitleText = findViewById(R.id.exc_glay_t);
		progressBar = findViewById(R.id.exc_pro);
		titleProgressBar = findViewById(R.id.exc_main_pro);
		newExchangeLayout = findViewById(R.id.exc_main_upbtn);
		level1Layout = findViewById(R.id.ubl1);
		level2Layout = findViewById(R.id.ubl2);
		level3Layout = findViewById(R.id.ubl3);
		level4Layout = findViewById(R.id.ubl4);
		level5Layout = findViewById(R.id.ubl5);
		level1Image = findViewById(R.id.ub1);
		level2Image = findViewById(R.id.ub2);
		level4Image = findViewById(R.id.ub4);
		level5Image = findViewById(R.id.ub5);
		menuOverlay = findViewById(R.id.exc_glay);
		menuLayout = findViewById(R.id.exc_glay_ul);
		menuButton1 = findViewById(R.id.exc_glay_b1);
		menuButton2 = findViewById(R.id.exc_glay_b2);
		menuButton3 = findViewById(R.id.exc_glay_b3);
		errorLayout = findViewById(R.id.err);
		guideLayout = findViewById(R.id.wel);
		guideFlipper = findViewById(R.id.wel_fil);
		guideDot1 = findViewById(R.id.sh_wel_img1);
		guideDot2 = findViewById(R.id.sh_wel_img2);
		guideDot3 = findViewById(R.id.sh_wel_img3);
		guideDot4 = findViewById(R.id.sh_wel_img4);
		// The guide is built only when preference file "FI_exc" has no "first" key; this method
		// never writes that key.
		if (getSharedPreferences("FI_exc", 0).getString("first", null) == null) {
			// One ImageView per drawable is added to the flipper, in page order, and dot 0 is
			// highlighted to match guideIndex.
			for (int i = 0; i < guideImages.length; i++) {
				ImageView view = new ImageView(this);
				view.setImageResource(guideImages[i]);
				guideFlipper.addView(view);
			}
			updateGuideDots(guideIndex);
			guideLayout.setVisibility(View.VISIBLE);
			guideFlipper.setOnTouchListener(guideTouchListener);
		} else {
			guideLayout.setVisibility(View.GONE);
		}

		shareBackground = findViewById(R.id.exc_more_lay);
		// The share background and the red-packet layout get click listeners, presumably so taps
		// do not reach the views underneath.
		shareBackground.setOnClickListener(new NoOpClickListener(this));

		shareBackButton = findViewById(R.id.title_more_back);
		shareHintText = findViewById(R.id.title_more_text);
		shareHintText.setText("好友分享");
		shareBackButton.setOnClickListener(new SecondClickListener(this));
		
		shareLayout = findViewById(R.id.sala_more_sharelay);
		
		shareContentLayout = findViewById(R.id.sala_more_sharebg);
		closeButton = findViewById(R.id.sala_more_redbtn);
		contentLayout = findViewById(R.id.sala_more_redmore);
		// 弹出层高度占屏幕60%
		int popupHeight = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.6);
		ViewGroup.LayoutParams layoutParams = shareContentLayout.getLayoutParams();
		layoutParams.height = popupHeight;
		shareContentLayout.setLayoutParams(layoutParams);
		// Alpha 40 on the 0..255 scale leaves the background image mostly transparent.
		findViewById(R.id.sala_more_sharebgimg).getBackground().setAlpha(40);
		howText = findViewById(R.id.sala_more_redtip);
		
		redPacketLayout = findViewById(R.id.share_lay);
		redPacketLayout.setOnClickListener(new EmptyClickListener(this));
		
		RelativeLayout shareOption1 = findViewById(R.id.share_btn1);
		RelativeLayout shareOption2 = findViewById(R.id.share_btn2);
		RelativeLayout shareOption3 = findViewById(R.id.share_btn3);
		RelativeLayout shareOption4 = findViewById(R.id.share_btn4);
		RelativeLayout shareOption5 = findViewById(R.id.share_btn5);
		RelativeLayout shareOption6 = findViewById(R.id.share_btn6);
		RelativeLayout shareOption7 = findViewById(R.id.share_btn7);
		RelativeLayout shareOption8 = findViewById(R.id.share_btn8);
		RelativeLayout shareOption9 = findViewById(R.id.share_btn9);
		Button okButton = findViewById(R.id.share_cen);
		
		// One listener object serves all nine share options and the OK button.
		shareOption1.setOnClickListener(shareOptionClickListener);
		shareOption2.setOnClickListener(shareOptionClickListener);
		shareOption3.setOnClickListener(shareOptionClickListener);
		shareOption4.setOnClickListener(shareOptionClickListener);
		shareOption5.setOnClickListener(shareOptionClickListener);
		shareOption6.setOnClickListener(shareOptionClickListener);
		shareOption7.setOnClickListener(shareOptionClickListener);
		shareOption8.setOnClickListener(shareOptionClickListener);
		shareOption9.setOnClickListener(shareOptionClickListener);
		okButton.setOnClickListener(shareOptionClickListener);
		
		webView = findViewById(R.id.webview);
		
		// Started before the WebView is configured, so it runs alongside the page load.
		new ShareInfoThread(this).start();

		WebSettings mWebSettings = webView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
		// Page scripts can call this object's exposed methods under the name "apps".
		webView.addJavascriptInterface(new MainActivityRef(this), "apps");
		mWebSettings.setDomStorageEnabled(true);
		mWebSettings.setAllowFileAccess(true);
		// Geolocation, the web database and the app cache use folders inside the app's private
		// storage.
		mWebSettings.setGeolocationDatabasePath(getFilesDir().getPath());
		mWebSettings.setGeolocationEnabled(true);
		mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		mWebSettings.setBlockNetworkImage(false);
		mWebSettings.setBlockNetworkLoads(false);
		mWebSettings.setDatabasePath(getApplicationContext()
				.getDir("database", 0).getPath());
		mWebSettings.setAppCacheEnabled(true);
		mWebSettings.setAppCachePath(getApplicationContext()
				.getDir("cache", 0).getPath());

		webView.loadUrl(helper.mainUrl);

		webView.setWebChromeClient(new ExchangeChromeClient(this));
		webView.setWebViewClient(new ExchangeWebViewClient(this));

		level1Layout.setOnClickListener(levelClickListener);
		level2Layout.setOnClickListener(levelClickListener);
		level3Layout.setOnClickListener(levelClickListener);
		level4Layout.setOnClickListener(levelClickListener);
		level5Layout.setOnClickListener(levelClickListener);

		menuOverlay.setOnClickListener(menuClickListener);
		menuButton1.setOnClickListener(menuClickListener);
		menuButton2.setOnClickListener(menuClickListener);
		menuButton3.setOnClickListener(menuClickListener);

		errorLayout.setOnClickListener(new RefreshClickListener(this));
		newExchangeLayout.setOnClickListener(new NewExchangeClickListener(this));
		closeButton.setOnClickListener(new ShowRedPacketLayoutListener(this));
	}

	@Override
	public void onError(Platform p, int n, Throwable t) {
	}

	@Override
	protected void onStart() {
		super.onStart();
		// init the share sdk
		ShareSDK.initSDK(this);
		// Runs on every start, not just the first, so pending content is appended before the share
		// text is rebuilt from it.
		ExchangeConfig.appendPendingContent(MainActivity.this.getApplicationContext());
		refreshShareInfo();
	}

}
