/*
 * Stands in for the app's server side: the work behind each endpoint the app calls (users, posts,
 * credits per device, captured and cropped images, reports), kept in memory. SnappServer hands each
 * request in and writes the reply out.
 */
package server;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

class SnappData {

	static final String PHOTO_HOST = "http://www.photo-store.example";
	static final String SERVER_HOST = "http://www.snapp-server.example";
	static final String PHOTOS = "/site/Photos/";
	static final String CAPTURES = "/captures/";
	static final int PAGE_SIZE = 30;
	static final Pattern PRODUCT = Pattern.compile("brirelia_(100|500|1000)_credits_product");

	/** Form fields; a missing one reads as "". */
	static class Params extends HashMap<String, String> {
		@Override
		public String get(Object name) {
			String value = super.get(name);
			return value == null ? "" : value;
		}

		int number(String name) {
			return Integer.parseInt(get(name));
		}

		boolean flag(String name) {
			return get(name).equals("true");
		}
	}

	static class User {
		String uniqueId = UUID.randomUUID().toString();
		String createdAt = now();
		String name, email, password, facebookId;
		String imageUrl = "";
	}

	static class Post {
		String uniqueId = UUID.randomUUID().toString();
		String createdAt = now();
		String userUid, header, userTags, website, photoUrl, country;
		int ordinal, width, height;
		boolean visible, paid;
	}

	boolean adsOn;
	boolean creditSupport;
	int startCredits = 100;
	String minimumVersion;

	final Map<String, User> users = new LinkedHashMap<String, User>();
	/** Oldest first; ordinals grow with each new post. */
	final List<Post> posts = new ArrayList<Post>();
	int lastOrdinal;
	final Map<String, Integer> credits = new HashMap<String, Integer>();
	/** "device\npost" for each post a device has paid a share credit for. */
	final Set<String> paidShares = new HashSet<String>();
	/** JPEG bytes by the path they are served under. */
	final Map<String, byte[]> images = new HashMap<String, byte[]>();
	final List<String[]> reports = new ArrayList<String[]>();
	final List<String> crashReports = new ArrayList<String>();
	final List<String> problemReports = new ArrayList<String>();

	/**
	 * The reply to an endpoint, given as its path under the API folder; null for one that does not exist.
	 */
	Map<String, Object> call(String endpoint, Params p) throws Exception {
		switch (endpoint) {
		case "snapp_user/login_user.php":
			User user = userByEmail(p.get("email"));
			if (user == null || user.password == null || !user.password.equals(p.get("password")))
				return reply("error_msg", "Wrong e-mail or password", "error_code", 1);
			return userReply(user);
		case "snapp_user/register_user.php":
			if (userByEmail(p.get("email")) != null)
				return reply("success", 0, "error_msg", "This e-mail is already taken", "error_code", 2);
			user = newUser(p.get("name"), p.get("email"));
			user.password = p.get("password");
			user.imageUrl = profileImage(p.get("image"), user.imageUrl);
			return userReply(user);
		case "snapp_user/register_user_facebook.php":
			user = null;
			for (User known : users.values())
				if (p.get("facebook_id").equals(known.facebookId))
					user = known;
			if (user == null) {
				user = newUser(p.get("name"), p.get("email"));
				user.facebookId = p.get("facebook_id");
			}
			return userReply(user);
		case "snapp_user/update_user.php":
			user = users.get(p.get("user_id"));
			if (user == null)
				return reply("success", 0, "error_msg", "No such user");
			User owner = userByEmail(p.get("email"));
			if (p.flag("update_email") && owner != null && owner != user)
				return reply("success", 0, "error_msg", "This e-mail is already taken", "error_code", 2);
			user.name = p.get("name");
			if (p.flag("update_email"))
				user.email = p.get("email");
			if (p.flag("update_password"))
				user.password = p.get("password");
			if (p.flag("is_image_changed"))
				user.imageUrl = profileImage(p.get("image"), user.imageUrl);
			return reply("success", 1, "user", json(user));
		case "snapp_user/send_crash_email.php":
			crashReports.add(p.get("message"));
			return reply("success", 1);
		case "snapp_user/send_prob_email.php":
			problemReports.add(p.get("message"));
			return reply("success", 1);
		case "snapp_user/check_credits.php":
			return reply("credit_result", !creditSupport || paidShares.contains(p.get("device_id") + "\n" + p.get("post_uid"))
					|| balance(p.get("device_id")) >= 1);
		case "snapp_user/change_credit.php":
			return reply("success", 1, "credit_paid", payShare(p.get("device_id"), p.get("post_uid"), p.flag("dec_anyway")));
		case "snapp_content/get_user_posts.php":
			return reply("posts", page(p.get("user_uid"), null, p.number("ordinal")));
		case "snapp_content/get_explore_snapps.php":
			return reply("posts", page(null, p.get("search_string").toLowerCase(), p.number("ordinal")));
		case "snapp_content/get_user_view_info.php":
			return userViewInfo(p);
		case "snapp_content/crop_final_image.php":
			return cropImage(p);
		case "snapp_content/buy_product.php":
			Matcher product = PRODUCT.matcher(p.get("product_name"));
			int balance = balance(p.get("device_id"));
			if (!product.matches())
				return reply("success", 0, "error_msg", "No such product", "device_result", balance);
			credits.put(p.get("device_id"), balance + Integer.parseInt(product.group(1)));
			return reply("success", 1, "device_result", credits.get(p.get("device_id")));
		case "snapp_posts/create_post.php":
			return createPost(p);
		case "snapp_posts/delete_post.php":
			Post post = post(p.get("post_uid"));
			if (post == null || !post.userUid.equals(p.get("user_id")))
				return reply("success", 0);
			posts.remove(post);
			return reply("success", 1);
		case "snapp_posts/report_item.php":
			reports.add(new String[] { p.get("post_uid"), p.get("user_id") });
			return reply("success", 1);
		case "snapp_posts/capture_screenshot.php":
			return captureScreenshot(p);
		}
		return null;
	}

	static Map<String, Object> reply(Object... namesAndValues) {
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		for (int i = 0; i < namesAndValues.length; i += 2)
			reply.put((String) namesAndValues[i], namesAndValues[i + 1]);
		return reply;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private User userByEmail(String email) {
		for (User user : users.values())
			if (!email.isEmpty() && email.equalsIgnoreCase(user.email))
				return user;
		return null;
	}

	private User newUser(String name, String email) {
		User user = new User();
		user.name = name;
		user.email = email;
		users.put(user.uniqueId, user);
		return user;
	}

	private Map<String, Object> userReply(User user) {
		return reply("success", 1, "is_credit_support", creditSupport, "is_ads_on", adsOn, "user", json(user));
	}

	private Map<String, Object> json(User user) {
		return reply("created_at", user.createdAt, "user_name", user.name, "unique_id", user.uniqueId,
				"email", user.email, "profile_image_url", user.imageUrl);
	}

	private Map<String, Object> json(Post post) {
		User user = users.get(post.userUid);
		return reply("unique_id", post.uniqueId, "header", post.header, "created_at", post.createdAt,
				"photo_url", post.photoUrl, "ordinal", post.ordinal, "website", post.website,
				"image_width", post.width, "image_height", post.height, "user_name", user.name,
				"profile_image_url", user.imageUrl, "user_uid", post.userUid);
	}

	List<Map<String, Object>> posts() {
		List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
		for (Post post : posts) {
			Map<String, Object> json = json(post);
			json.putAll(reply("user_tags", post.userTags, "country", post.country, "is_visible", post.visible, "is_paid", post.paid));
			all.add(json);
		}
		return all;
	}

	private Post post(String uniqueId) {
		for (Post post : posts)
			if (post.uniqueId.equals(uniqueId))
				return post;
		return null;
	}

	/**
	 * Newest first, up to 30 posts with an ordinal below the given one (any ordinal when it is 0 or
	 * less), of one user or, for a search, those whose header, site or author holds the text.
	 */
	private List<Object> page(String userUid, String search, int ordinal) {
		List<Object> page = new ArrayList<Object>();
		for (int i = posts.size() - 1; i >= 0 && page.size() < PAGE_SIZE; i--) {
			Post post = posts.get(i);
			if (ordinal > 0 && post.ordinal >= ordinal)
				continue;
			if (userUid != null && !post.userUid.equals(userUid))
				continue;
			if (search != null && !(post.header + "\n" + post.website + "\n" + users.get(post.userUid).name).toLowerCase().contains(search))
				continue;
			page.add(json(post));
		}
		return page;
	}

	private Map<String, Object> userViewInfo(Params p) {
		List<Object> userInfo = new ArrayList<Object>();
		User user = users.get(p.get("user_uid"));
		if (user != null) {
			int count = 0;
			for (Post post : posts)
				if (post.userUid.equals(user.uniqueId))
					count++;
			userInfo.add(reply("user_name", user.name, "email", user.email, "unique_id", user.uniqueId,
					"profile_image_url", user.imageUrl, "posts_count", count));
		}
		return reply("device_result", balance(p.get("device_id")), "is_credit_support", creditSupport, "is_ads_on", adsOn,
				"must_update", mustUpdate(p.get("version")), "posts", page(p.get("user_uid"), null, -1), "user_info", userInfo);
	}

	private boolean mustUpdate(String version) {
		if (minimumVersion == null)
			return false;
		try {
			return Long.parseLong(version) < Long.parseLong(minimumVersion);
		} catch (NumberFormatException e) {
			return version.compareTo(minimumVersion) < 0;
		}
	}

	private int balance(String deviceId) {
		if (!credits.containsKey(deviceId))
			credits.put(deviceId, startCredits);
		return credits.get(deviceId);
	}

	/**
	 * Takes one credit from the device for sharing the post, once per post unless asked anyway;
	 * true when a credit was taken. Nothing is taken while credit support is off.
	 */
	private boolean payShare(String deviceId, String postUid, boolean anyway) {
		String share = deviceId + "\n" + postUid;
		if (!creditSupport || (paidShares.contains(share) && !anyway) || balance(deviceId) < 1)
			return false;
		credits.put(deviceId, balance(deviceId) - 1);
		paidShares.add(share);
		return true;
	}

	/**
	 * A site post shows the crop named by image_id, or else the stored image whose URL is in image;
	 * any other post shows the base64 image it sends.
	 */
	private Map<String, Object> createPost(Params p) throws IOException {
		User user = users.get(p.get("user_id"));
		boolean site = p.flag("is_site");
		String photoUid = p.get("image_id");
		BufferedImage photo = site ? image(PHOTO_HOST + PHOTOS + photoUid + ".jpg") : null;
		if (photo == null) {
			photo = site ? image(p.get("image")) : decode(p.get("image"));
			photoUid = photo == null ? null : putImage(PHOTOS, photo);
		}
		if (user == null || photo == null)
			return reply("photo_url", "", "success", 0);
		Post post = new Post();
		post.userUid = user.uniqueId;
		post.header = p.get("header");
		post.userTags = p.get("user_tags");
		post.website = p.get("site_url");
		post.photoUrl = PHOTO_HOST + PHOTOS + photoUid + ".jpg";
		post.country = p.get("country");
		post.ordinal = ++lastOrdinal;
		post.width = photo.getWidth();
		post.height = photo.getHeight();
		post.visible = p.get("is_visible").equals("1");
		post.paid = p.get("is_paid").equals("1");
		posts.add(post);
		return reply("photo_url", post.photoUrl, "success", 1);
	}

	/**
	 * No page is rendered: the capture is a plain image of the asked size, in a colour of the site,
	 * taken after the asked delay.
	 */
	private Map<String, Object> captureScreenshot(Params p) throws Exception {
		int width = p.number("screen_width");
		int height = p.number("screen_height");
		Thread.sleep(Math.max(0, p.number("delay")));
		BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Arrays.fill(((DataBufferInt) page.getRaster().getDataBuffer()).getData(), p.get("website").hashCode() & 0xffffff);
		String uid = putImage(CAPTURES, page);
		return reply("final_url", SERVER_HOST + CAPTURES + uid + ".jpg", "image_width", width, "image_height", height);
	}

	/**
	 * Crops the stored image at original_url to the rectangle (as far as it lies on the image), or
	 * keeps it whole, and stores the result as a new photo.
	 */
	private Map<String, Object> cropImage(Params p) throws IOException {
		BufferedImage original = image(p.get("original_url"));
		if (original == null)
			return reply("error_msg", "No such image");
		Rectangle area = new Rectangle(original.getWidth(), original.getHeight());
		if (!p.flag("is_whole_image"))
			area = area.intersection(new Rectangle(p.number("left"), p.number("top"),
					p.number("right") - p.number("left"), p.number("bottom") - p.number("top")));
		if (area.isEmpty())
			return reply("error_msg", "The rectangle is off the image");
		String uid = putImage(PHOTOS, original.getSubimage(area.x, area.y, area.width, area.height));
		// recent: the user's own post headers, newest first; popular: all headers, most used first
		Set<String> recent = new LinkedHashSet<String>();
		final Map<String, Integer> uses = new HashMap<String, Integer>();
		for (int i = posts.size() - 1; i >= 0; i--) {
			Post post = posts.get(i);
			if (post.header.isEmpty())
				continue;
			uses.merge(post.header, 1, Integer::sum);
			if (post.userUid.equals(p.get("user_id")))
				recent.add(post.header);
		}
		List<String> popular = new ArrayList<String>(uses.keySet());
		popular.sort((a, b) -> uses.get(b) - uses.get(a));
		return reply("image_uid", uid, "recent_tags", tags(recent), "popular_tags", tags(popular));
	}

	private static List<Object> tags(Iterable<String> headers) {
		List<Object> tags = new ArrayList<Object>();
		for (String header : headers)
			tags.add(reply("header", header));
		return tags;
	}

	/** A profile image sent as base64, stored as a photo; the given URL when none comes or it is no image. */
	private String profileImage(String base64, String url) throws IOException {
		BufferedImage image = decode(base64);
		return image == null ? url : PHOTO_HOST + PHOTOS + putImage(PHOTOS, image) + ".jpg";
	}

	private static BufferedImage decode(String base64) {
		try {
			return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
		} catch (IOException | IllegalArgumentException e) {
			return null;
		}
	}

	/** The stored image a URL on either host points at; null for any other. */
	private BufferedImage image(String url) throws IOException {
		byte[] bytes = images.get(url.replaceFirst("^http://www\\.(snapp-server|photo-store)\\.example", ""));
		return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
	}

	/** Stores the image as a JPEG under folder/uid.jpg and gives the new uid. */
	private String putImage(String folder, BufferedImage image) throws IOException {
		int width = image.getWidth();
		int height = image.getHeight();
		BufferedImage rgb = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		rgb.setRGB(0, 0, width, height, image.getRGB(0, 0, width, height, null, 0, width), 0, width);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(rgb, "jpg", out);
		String uid = UUID.randomUUID().toString();
		images.put(folder + uid + ".jpg", out.toByteArray());
		return uid;
	}
}
