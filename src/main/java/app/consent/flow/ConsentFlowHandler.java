/*
 * Keeps consent state in Android SharedPreferences and acts on it according to a taskType fixed at
 * construction. runByTaskType uses that value to pick one of four jobs: the authenticated-consent
 * flow (2), building a profile-id-to-file map (3), or building and storing a CPA (4) or UCPA (any
 * other value) GPP section. getGppString switches on the same field. Almost every method first
 * works out which preference store is live from ConsentUtils.useCmpDefaultUser and the
 * OT_ENABLE_MULTI_PROFILE setting, then reads or writes keys there. handleSdkUpgrade runs
 * version-gated migrations before calling runByTaskType. The authenticated-consent methods compare
 * device and synced consent times and reset OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION to "0" when
 * they complete, while the broadcast methods send consent changes to receivers in the app's own
 * package.
 */
package app.consent.flow;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.datastore.preferences.protobuf.p_2;

import caching.CachedProvider;

import collections.MapUtils;

import com.google.firebase.messaging.y_2;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.c_2;
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;

import helpers.CmpHelper;

import config.ConfigFactory;

import consent.bridge.CombinedFactory;
import consent.bridge.ContextTask;
import consent.bridge.StatusUpdater;
import consent.bridge.StorageHelper;

import consent.util.ConsentUtils;

import errors.ErrorLogger;

import factories.ContextFactory;
import factories.SchedulerFactory;

import http.RawResponse;

import instances.InstanceProvider;

import json.JsonUtils;

import loader.ContextLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;

import logging.FlagLogger;

import providers.ValueProvider;

import session.ConsentSession;

import prefs.JsonPreferenceWriter;

import text.StringUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.time.Instant;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.sfbio.mobile.android.R;

/// Runs consent related tasks; the task is selected by taskType.
public final class ConsentFlowHandler
		implements LoaderFactory {
	/**
	 * Fixed at construction and read by runByTaskType and getGppString. The no-argument
	 * constructor sets it to 0, and 0 falls into the default (UCPA) branch of both switches,
	 * because neither switch has a case 0.
	 */
	public final int taskType;
	/**
	 * Every instance method reads this to open preference files or send broadcasts. It is public
	 * and mutable; buildComponent throws IllegalStateException when it is null, and the other
	 * methods would fail on first use.
	 */
	public Context context;
	
	/**
	 * Leaves context null, so the public field must be assigned before any method that opens
	 * preferences or sends a broadcast is called.
	 */
	public ConsentFlowHandler() {
		taskType = 0;
	}
	
	/**
	 * Builds an AuthenticatedConsent from the preferences behind the given file, or returns null
	 * when no OT consent string is stored or no positive last-consent time can be derived. The GPP
	 * field prefers IABGPP_2_String over IABTCF_TCString, and every optional string is turned into
	 * "" so the constructor never receives null. A malformed date string makes Instant.parse
	 * throw, and nothing here catches it.
	 */
	public static com.lansano.otpublishers.headless.Internal.authenticatedconsent.AuthenticatedConsent readAuthenticatedConsent(c_2 preferenceFile) {
		String consentString = preferenceFile.b().getString("OT_CMP_OT_CONSENT_STR", "");
		if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(consentString)) {
			return null;
		}
		// Stays 0 unless a non-empty date exists and the device runs API 26 or later. Below API 26
		// this method therefore always returns null, even when a consent string is stored.
		long lastConsentTime = 0L;
		String lastDate = preferenceFile.b().getString("OT_CMP_LAST_CONSENTED_DATE", null);
		if ((lastDate != null) && (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(lastDate)) && (Build.VERSION.SDK_INT >= 26)) {
			lastConsentTime = Instant.parse(lastDate).toEpochMilli();
		}
		// A zero time covers both a missing date and an old platform; either way the stored
		// consent is treated as absent, not as consent at epoch 0.
		if (lastConsentTime == 0L) {
			return null;
		}
		
		String gppString;
		String gppHeaderString;
		String addtlConsentString;
		
		SharedPreferences tcfPreferences = preferenceFile.b();
		// IABGPP_2_String is used first; the TCF string is read only when that key is missing or
		// holds an empty value.
		gppString = tcfPreferences.getString("IABGPP_2_String", "");
		if ((gppString == null || gppString.length() == 0)) {
			gppString = tcfPreferences.getString("IABTCF_TCString", "");
		}
		
		// Normalised to "" after the fallback, so a null from either key never reaches the
		// constructor.
		if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(gppString)) gppString = "";
		
		// The header and additional-consent strings follow the same rule: missing or empty becomes
		// "".
		gppHeaderString = preferenceFile.b().getString("IABGPP_HDR_GppString", "");
		if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(gppHeaderString)) gppHeaderString = "";
		
		addtlConsentString = preferenceFile.b().getString("IABTCF_AddtlConsent", "");
		if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(addtlConsentString)) addtlConsentString = "";
		
		return new com.lansano.otpublishers.headless.Internal.authenticatedconsent.AuthenticatedConsent(consentString, gppString, gppHeaderString, addtlConsentString, lastConsentTime);
	}
	
	/**
	 * Returns true only when consentTime is strictly later than the latest consentDate in
	 * syncData.preferences. A missing or empty preferences array gives false. Example: consentTime
	 * 1000 against entries parsing to 800 and 1200 ms gives a maximum of 1200, so false; with only
	 * entries whose date is "null", the maximum stays 0 and any positive consentTime gives true.
	 */
	public static boolean hasNewerConsent(long consentTime, JSONObject syncData) throws JSONException {
		boolean hasPreferences = syncData.has("preferences");
		boolean newer = false;
		if (!hasPreferences) {
			return false;
		} else {
			JSONArray arr = syncData.getJSONArray("preferences");
			if (arr.length() == 0) {
				return false;
			} else {
				// Starts at 0, so the 0 and -1 placeholders below can never raise it, and the
				// result is always compared against a value of at least 0.
				long latestConsentTime = 0L;
				
				for (int i = 0; i < arr.length(); ++i) {
					JSONObject obj = arr.getJSONObject(i);
					long consentDate;
					// An entry without a consentDate key counts as 0, while a "null", empty or
					// pre-API-26 date counts as -1. Neither can exceed the starting maximum, so
					// both behave alike.
					if (obj.has("consentDate")) {
						String st = obj.getString("consentDate");
						// The literal text "null" is checked because org.json returns the string
						// "null" from getString for a JSON null value.
						if (!"null".equalsIgnoreCase(st) && !com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(st) && Build.VERSION.SDK_INT >= 26) {
							consentDate = Instant.parse(st).toEpochMilli();
						} else {
							consentDate = -1L;
						}
					} else {
						consentDate = 0L;
					}
					
					if (consentDate > latestConsentTime) {
						latestConsentTime = consentDate;
					}
				}
				
				OTLogger.b(3, "authenticatedConsentFlow", "recent consented time stamp = " + latestConsentTime);
				// Strict comparison: equal times count as not newer.
				if (consentTime > latestConsentTime) {
					newer = true;
				}
				
				return newer;
			}
		}
	}
	
	/**
	 * Reads status.profile.code from the JSON stored under OTT_FORMATTED_DATA_TO_RETURN. A missing
	 * preference, a missing level in that path or unparsable JSON all give 0. The
	 * authenticated-consent flow in runByTaskType continues only when this returns exactly 200.
	 */
	public static int getProfileSyncStatus(c_2 preferenceFile) {
		int status = 0;
		String ottFormattedData = preferenceFile.b().getString("OTT_FORMATTED_DATA_TO_RETURN", null);
		if (ottFormattedData != null)
			try {
				JSONObject formattedData = new JSONObject(ottFormattedData);
				if (formattedData.has("status")) {
					JSONObject statusObject = formattedData.getJSONObject("status");
					if (statusObject.has("profile")) {
						JSONObject profileObject = statusObject.getJSONObject("profile");
						if (profileObject.has("code")) {
							status = profileObject.getInt("code");
						}
					}
				}
			} catch (JSONException e) {
				p_2.r("Error on parsing OT formatted data. Error = ", e, 6, "authenticatedConsentFlow");
				// Reset so a parse failure behaves the same as absent data and never passes the
				// 200 check.
				status = 0;
			}
		
		OTLogger.b(3, "authenticatedConsentFlow", "Profile sync status = " + status);
		return status;
	}
	
	@Override
	public Loader build(LoaderRegistry registry) {
		return new ContextLoader(1, context);
	}
	
	/**
	 * A checked JSONException can escape only from case 3, where the stored id map is parsed.
	 * Cases 4 and default catch every Exception themselves, and case 2 catches JSON errors around
	 * each parse it does.
	 */
	public void runByTaskType() throws JSONException {
		switch (this.taskType) {
			// Authenticated-consent flow. It resolves the active store, reads the configuration,
			// and when that is not "0" it decides whether the user is new or an existing user with
			// older synced consent, then calls restoreGenericProfile. Only when that call returns
			// false is the configuration reset to "0", so a later run finds "0" and does nothing;
			// every early return leaves the configuration as it was.
			case 2: {
				Context context = this.context;
				SharedPreferences defaultUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
				OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");
				// Three-way store choice used throughout this class. With useCmpDefaultUser set
				// and the OT_ENABLE_MULTI_PROFILE check passing, cmpProfilePreferences is built
				// (last argument 0). Otherwise, if the check passes, profilePreferences is built
				// (last argument 1). Otherwise neither is built and defaultUserPreferences is read
				// directly. multiProfileEnabled records 1 or 0 for the later ternaries.
				boolean useCmp = ConsentUtils.useCmpDefaultUser;
				// Starts at 1 and is cleared only in the sync-profile resolution of the
				// existing-user check, when multi-profile mode is off; it is read only when
				// OT_PROFILE_DATA is picked for that check.
				int syncProfileEnabled = 1;
				SharedPreferences profilePreferences;
				SharedPreferences cmpProfilePreferences;
				int multiProfileEnabled;
				resolveDefaultUser: {
					if (useCmp) {
						SharedPreferences settings = (useCmp
								? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
								: new c_2(0, context, "OTT_DEFAULT_USER")).b();
						if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
							String activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
							OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
							cmpProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
									defaultUserPreferences, activeProfileId, 0);
							multiProfileEnabled = 1;
							profilePreferences = null;
							break resolveDefaultUser;
						}
					}
					// Reached when the CMP branch did not apply. The settings file still follows
					// useCmpDefaultUser, so with the flag set but the check failing it is
					// consulted a second time.
					SharedPreferences settings = (ConsentUtils.useCmpDefaultUser
							? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
							: new c_2(0, context, "OTT_DEFAULT_USER")).b();
					if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
						String activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
								defaultUserPreferences, activeProfileId, 1);
						multiProfileEnabled = 1;
					} else {
						multiProfileEnabled = 0;
						profilePreferences = null;
					}
					cmpProfilePreferences = null;
				}
				SharedPreferences cmpUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
						.concat(".OT_CMP_DEFAULT_USER"), 0);
				boolean useCmpForCmpUser = ConsentUtils.useCmpDefaultUser;
				resolveCmpUser: {
					if (useCmpForCmpUser) {
						c_2 settingsFile;
						if (useCmpForCmpUser) {
							settingsFile = new c_2(0, context, ".OT_CMP_DEFAULT_USER");
						} else {
							settingsFile = new c_2(0, context, "OTT_DEFAULT_USER");
						}
						SharedPreferences settings = settingsFile.b();
						if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
							String activeProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
							OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
							new com.lansano.otpublishers.headless.Internal.Preferences.a(context, cmpUserPreferences,
									activeProfileId, 0);
							break resolveCmpUser;
						}
					}
					SharedPreferences settings = (ConsentUtils.useCmpDefaultUser
							? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
							: new c_2(0, context, "OTT_DEFAULT_USER")).b();
					if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
						String activeProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						new com.lansano.otpublishers.headless.Internal.Preferences.a(context, cmpUserPreferences,
								activeProfileId, 1);
					}
				}
				// Read from the store chosen above, with "0" as the default when absent. "1" works
				// from the generic profile id and "2" from the active profile id; any other
				// non-"0" value still enters the flow but can never pass the existing-user check.
				String configuration = (ConsentUtils.useCmpDefaultUser && multiProfileEnabled != 0 ? cmpProfilePreferences
						: multiProfileEnabled != 0 ? profilePreferences : defaultUserPreferences)
						.getString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0");
				CmpHelper.logValue("getOTSDKAuthenticatedConsentConfiguration = ", 3, configuration, "authenticatedConsentFlow");
				// Only a non-null value other than "0", compared case-insensitively, enters the
				// flow; anything else skips straight to the final return without touching the
				// stored configuration.
				if (configuration != null && !"0".equalsIgnoreCase(configuration)) {
					// Passed to getProfileSyncStatus and restoreGenericProfile, so both read the
					// OTT_DEFAULT_USER file regardless of useCmpDefaultUser.
					c_2 defaultUserFile = new c_2(context, "OTT_DEFAULT_USER");
					SharedPreferences activePreferences;
					if (ConsentUtils.useCmpDefaultUser && multiProfileEnabled != 0) {
						activePreferences = cmpProfilePreferences;
					} else if (multiProfileEnabled != 0) {
						activePreferences = profilePreferences;
					} else {
						activePreferences = defaultUserPreferences;
					}
					// With the server flag on, both new users and existing users whose device
					// consent is newer than the synced one go on. With it off, only new users go
					// on. In both branches the profile sync status must be exactly 200 first.
					boolean serverFlag = activePreferences.getBoolean("OT_AUTHENTICATED_CONSENT_SERVER_FLAG", false);
					FlagLogger.log(3, "isAuthenticatedConsentEnabled = ", "authenticatedConsentFlow", serverFlag);
					if (serverFlag) {
						OTLogger.b(3, "authenticatedConsentFlow", "isAuthenticatedConsentEnabled =  true");
						// Any status other than 200, including the 0 returned for missing or
						// broken data, ends the flow without resetting the configuration.
						if (200 != getProfileSyncStatus(defaultUserFile)) {
							return;
						}
						// New users skip this block. An existing user continues only when
						// oldProfileConsent ends true, meaning the device's last given consent is
						// later than every consentDate in the synced profile.
						if (!isNewUserProfile()) {
							boolean oldProfileConsent;
							checkOldConsent: {
								// Below API 26 the check is skipped and oldProfileConsent is
								// false, so existing users never continue on those devices.
								if (Build.VERSION.SDK_INT >= 26) {
									c_2 settingsFile;
									if (ConsentUtils.useCmpDefaultUser) {
										settingsFile = new c_2(0, context, ".OT_CMP_DEFAULT_USER");
									} else {
										settingsFile = new c_2(0, context, "OTT_DEFAULT_USER");
									}
									long lastGivenConsent;
									SharedPreferences syncProfilePreferences;
									// For "1", the comparison time is OTT_LAST_GIVEN_CONSENT from
									// the generic profile's file. A missing generic id or a value
									// of 0 or less stops the flow. A non-numeric stored value
									// makes Long.parseLong throw, and nothing in runByTaskType
									// catches that.
									if ("1".equalsIgnoreCase(configuration)) {
										String genericProfileId = settingsFile.b().getString("OT_GENERIC_PROFILE_IDENTIFIER", null);
										if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(genericProfileId)) {
											oldProfileConsent = false;
											break checkOldConsent;
										}
										StringBuilder builder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
										com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(context);
										String fileId = profileHelper.n(genericProfileId);
										// The file-name suffix is n(genericProfileId), or o() when
										// n returns null; the result is appended to the OTT_USER_
										// prefix.
										String lastConsent = p_2.f(builder, fileId == null ? profileHelper.o() : fileId, context, 0)
												.getString("OTT_LAST_GIVEN_CONSENT", "0");
										if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(lastConsent)) {
											lastGivenConsent = 0L;
										} else {
											lastGivenConsent = Long.parseLong(lastConsent);
										}
										if (lastGivenConsent <= 0L) {
											OTLogger.b(3, "authenticatedConsentFlow",
													"User is not consented in generic profile, so aborting authenticated consent flow.");
											oldProfileConsent = false;
											break checkOldConsent;
										}
										syncProfilePreferences = null;
									} else if ("2".equalsIgnoreCase(configuration)) {
										String activeProfileId = settingsFile.b().getString("OT_ACTIVE_PROFILE_ID", "");
										SharedPreferences settings = settingsFile.b();
										syncProfilePreferences = null;
										String genericProfileId = settings.getString("OT_GENERIC_PROFILE_IDENTIFIER", null);
										if (activeProfileId == null || activeProfileId.equalsIgnoreCase(genericProfileId)) {
											oldProfileConsent = false;
											break checkOldConsent;
										}
										StringBuilder builder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
										com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(context);
										String fileId = profileHelper.n(activeProfileId);
										String lastConsent = p_2.f(builder, fileId == null ? profileHelper.o() : fileId, context, 0)
												.getString("OTT_LAST_GIVEN_CONSENT", "0");
										if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(lastConsent)) {
											lastGivenConsent = 0L;
										} else {
											lastGivenConsent = Long.parseLong(lastConsent);
										}
										if (lastGivenConsent <= 0L) {
											OTLogger.b(3, "authenticatedConsentFlow",
													"Existing user is not consented in device, so aborting authenticated consent flow.");
											oldProfileConsent = false;
											break checkOldConsent;
										}
									} else {
										syncProfilePreferences = null;
										lastGivenConsent = 0L;
									}
									// The store for OT_PROFILE_DATA is resolved again with the
									// same three-way rule. The result can differ from the one
									// above only if the settings changed in between.
									SharedPreferences syncUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
									OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");
									boolean useCmpForSync = ConsentUtils.useCmpDefaultUser;
									SharedPreferences cmpSyncPreferences;
									resolveSyncProfile: {
										if (useCmpForSync) {
											SharedPreferences settings = (useCmpForSync
													? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
													: new c_2(0, context, "OTT_DEFAULT_USER")).b();
											if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
												String activeProfileId = syncUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
												OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
												cmpSyncPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
														syncUserPreferences, activeProfileId, 0);
												break resolveSyncProfile;
											}
										}
										SharedPreferences settings = (ConsentUtils.useCmpDefaultUser
												? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
												: new c_2(0, context, "OTT_DEFAULT_USER")).b();
										if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
											String activeProfileId = syncUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
											syncProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
													syncUserPreferences, activeProfileId, 1);
											cmpSyncPreferences = null;
										} else {
											cmpSyncPreferences = null;
											// Only this branch clears syncProfileEnabled, so the
											// plain OTT_DEFAULT_USER file is read when
											// multi-profile mode is off.
											syncProfileEnabled = 0;
										}
									}
									SharedPreferences cmpSyncUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
									boolean useCmpForCmpSync = ConsentUtils.useCmpDefaultUser;
									resolveCmpSyncUser: {
										if (useCmpForCmpSync) {
											c_2 cmpSettingsFile;
											if (useCmpForCmpSync) {
												cmpSettingsFile = new c_2(0, context, ".OT_CMP_DEFAULT_USER");
											} else {
												cmpSettingsFile = new c_2(0, context, "OTT_DEFAULT_USER");
											}
											SharedPreferences settings = cmpSettingsFile.b();
											if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
												String activeProfileId = cmpSyncUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
												StringBuilder builder = p_2.logAndStartBuilder(3, "activeprofileId = ", activeProfileId,
														"OTCMP", "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
												com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(context);
												String fileId = profileHelper.n(activeProfileId);
												p_2.t(builder, fileId == null ? profileHelper.o() : fileId, context, 0, cmpSyncUserPreferences);
												break resolveCmpSyncUser;
											}
										}
										SharedPreferences settings = (ConsentUtils.useCmpDefaultUser
												? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
												: new c_2(0, context, "OTT_DEFAULT_USER")).b();
										if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
											String activeProfileId = cmpSyncUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
											StringBuilder builder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
											com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(context);
											String fileId = profileHelper.n(activeProfileId);
											p_2.t(builder, fileId == null ? profileHelper.o() : fileId, context, 0, cmpSyncUserPreferences);
										}
									}
									// OT_PROFILE_DATA is parsed from the resolved sync store. An
									// empty value or malformed JSON falls back to an empty object,
									// which has no "sync" key and therefore gives false below.
									JSONObject profileData;
									readProfileData: {
										try {
											String profileDataString = (ConsentUtils.useCmpDefaultUser && syncProfileEnabled != 0 ? cmpSyncPreferences
													: syncProfileEnabled != 0 ? syncProfilePreferences : syncUserPreferences)
													.getString("OT_PROFILE_DATA", "");
											if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(profileDataString)) {
												profileData = new JSONObject(profileDataString);
												break readProfileData;
											}
										} catch (JSONException e) {
											p_2.r("error while getting profile data json, err: ", e, 6, "OneTrust");
										}
										profileData = new JSONObject();
									}
									if (profileData.has("sync")) {
										try {
											// The "sync" section's preferences array is compared
											// against lastGivenConsent. Example: lastGivenConsent
											// 5000 with synced dates up to 4000 gives true, and
											// the flow continues.
											oldProfileConsent = hasNewerConsent(lastGivenConsent, profileData.getJSONObject("sync"));
										} catch (JSONException e) {
											OTLogger.b(6, "authenticatedConsentFlow", "Error on parsing profile data.");
											oldProfileConsent = false;
										}
									} else {
										oldProfileConsent = false;
									}
									FlagLogger.log(3, "existingUserWithOldProfileConsent flow = ", "authenticatedConsentFlow",
											oldProfileConsent);
								} else {
									oldProfileConsent = false;
								}
							}
							// Stops here unless the device holds consent newer than the synced
							// profile; the configuration is left unchanged.
							if (!oldProfileConsent) {
								return;
							}
						}
						// restoreGenericProfile returns true when it aborts; only a false result
						// reaches the reset below.
						OTLogger.b(3, "authenticatedConsentFlow", "Its new user or existing user with old consent flow.");
						if (restoreGenericProfile(defaultUserFile, configuration)) {
							return;
						}
					} else {
						OTLogger.b(3, "authenticatedConsentFlow", "isAuthenticatedConsentEnabled =  false");
						// Without the server flag, both a sync status other than 200 and an
						// existing user end the flow.
						if (200 != getProfileSyncStatus(defaultUserFile) || !isNewUserProfile()) {
							return;
						}
						OTLogger.b(3, "authenticatedConsentFlow", "Its new user flow with isAuthenticatedConsentEnabled =  false");
						if (restoreGenericProfile(defaultUserFile, configuration)) {
							return;
						}
					}
					OTLogger.b(3, "authenticatedConsentFlow", "saveOTSDKAuthenticatedConsentConfiguration = ".concat("0"));
					// defaultUserPreferences is reused as the write target and swapped for the
					// multi-profile store when one was chosen, so the reset lands in the same
					// store the configuration was read from.
					if (ConsentUtils.useCmpDefaultUser && multiProfileEnabled != 0) {
						defaultUserPreferences = cmpProfilePreferences;
					} else if (multiProfileEnabled != 0) {
						defaultUserPreferences = profilePreferences;
					}
					defaultUserPreferences.edit().putString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0").apply();
				}
				return;
			}
			
			// Builds OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP once. It runs only when an id map exists
			// and no file map has been written yet; after the write, later runs skip it.
			case 3: {
				Context context = this.context;
				SharedPreferences defaultUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
				String profileIdMap = defaultUserPreferences.getString("OT_MULTI_PROFILE_ID_MAP", null);
				String profileFileMap = defaultUserPreferences.getString("OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP", null);
				if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(profileIdMap)
						&& com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(profileFileMap)) {
					// The concat above yields this same file name, so the map is read from, and
					// written to, the file that was just checked.
					SharedPreferences upgradePreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
					String storedIdMap = upgradePreferences.getString("OT_MULTI_PROFILE_ID_MAP", null);
					// storedIdMap must be a JSON array of id strings. Any other content throws
					// JSONException, which leaves runByTaskType and is logged by handleSdkUpgrade.
					JSONArray profileIds = new JSONArray(storedIdMap);
					JSONObject fileMap = new JSONObject();
					
					for (int i = 0; i < profileIds.length(); ++i) {
						// Each id maps to itself when a preference file named after it can be
						// opened, or to a random UUID when getSharedPreferences rejects the name.
						String profileId = profileIds.getString(i);
						
						// profile ids that cannot be used as file names get a random file id
						try {
							context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OTT_USER_" + profileId, 0);
						} catch (IllegalArgumentException e) {
							OTLogger.b(6, "OneTrust",
									p_2.logAndStartBuilder(6, "Error on file creation, file name = ", profileId, "OneTrust",
											"Error on file creation, error = ").append(e.getMessage()).toString());
							fileMap.put(profileId, UUID.randomUUID().toString());
							// Skips the identity mapping below, so a rejected id keeps its UUID.
							// Duplicate ids in the array overwrite the earlier entry in fileMap.
							continue;
						}
						
						fileMap.put(profileId, profileId);
					}
					
					// The whole map is written under one key through JsonPreferenceWriter with an
					// editor of the same file.
					JsonPreferenceWriter.write(fileMap, upgradePreferences.edit(), "OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP");
				}
				return;
			}
			
			// Builds the CPA GPP section. Two stores are resolved from the same default-user file:
			// one supplies the template settings and the other the OT_GPP_IS_ENABLED flag. Only
			// when that flag is true and the effective template is "CPA" is getGppString called; a
			// non-empty result is stored as IABGPP_10_String. getGppString switches on the same
			// taskType, so here it always builds the CPA layout.
			case 4: {
				Context context = this.context;
				try {
					SharedPreferences defaultUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
					OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");
					boolean useCmp = ConsentUtils.useCmpDefaultUser;
					SharedPreferences gppProfilePreferences = null;
					String emptyTemplate = "";
					SharedPreferences cmpProfilePreferences;
					SharedPreferences profilePreferences;
					int multiProfileEnabled;
					// The multi-profile setting is read here as a string (default "false") and
					// passed to ConsentUtils.parseBooleanFlag. The three outcomes mirror the other
					// resolutions: the CMP profile store, the plain profile store, or the
					// default-user file itself.
					if (useCmp && ConsentUtils.parseBooleanFlag((useCmp
							? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
							: new c_2(0, context, "OTT_DEFAULT_USER")).b()
							.getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
						String activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
						cmpProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
								defaultUserPreferences, activeProfileId, 0);
						profilePreferences = null;
						multiProfileEnabled = 1;
					} else if (!ConsentUtils.parseBooleanFlag((ConsentUtils.useCmpDefaultUser
							? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
							: new c_2(0, context, "OTT_DEFAULT_USER")).b()
							.getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
						profilePreferences = null;
						cmpProfilePreferences = null;
						multiProfileEnabled = 0;
					} else {
						String activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
								defaultUserPreferences, activeProfileId, 1);
						cmpProfilePreferences = null;
						multiProfileEnabled = 1;
					}
					SharedPreferences gppPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
					OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");
					boolean useCmpForGpp = ConsentUtils.useCmpDefaultUser;
					SharedPreferences cmpGppPreferences;
					int gppMultiProfileEnabled;
					if (useCmpForGpp && ConsentUtils.parseBooleanFlag((useCmpForGpp
							? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
							: new c_2(0, context, "OTT_DEFAULT_USER")).b()
							.getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
						String activeProfileId = gppPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
						cmpGppPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
								gppPreferences, activeProfileId, 0);
						gppMultiProfileEnabled = 1;
					} else if (ConsentUtils.parseBooleanFlag((ConsentUtils.useCmpDefaultUser
							? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
							: new c_2(0, context, "OTT_DEFAULT_USER")).b()
							.getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
						String activeProfileId = gppPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						gppProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
								gppPreferences, activeProfileId, 1);
						gppMultiProfileEnabled = 1;
						cmpGppPreferences = null;
					} else {
						cmpGppPreferences = null;
						gppMultiProfileEnabled = 0;
					}
					new ContextTask(12, context);
					// gppPreferences is swapped for the multi-profile store when one applies;
					// otherwise the default-user file opened above is read for OT_GPP_IS_ENABLED.
					if (ConsentUtils.useCmpDefaultUser && gppMultiProfileEnabled != 0) {
						gppPreferences = cmpGppPreferences;
					} else if (gppMultiProfileEnabled != 0) {
						gppPreferences = gppProfilePreferences;
					}
					if (gppPreferences.getBoolean("OT_GPP_IS_ENABLED", false)) {
						String templateType = (ConsentUtils.useCmpDefaultUser && multiProfileEnabled != 0 ? cmpProfilePreferences
								: multiProfileEnabled != 0 ? profilePreferences : defaultUserPreferences).getString("OT_TEMPLATE_TYPE", "");
						// A missing or empty OT_TEMPLATE_TYPE becomes "", which never equals
						// "CPA", so no string is produced.
						String btType = !com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(templateType) ? templateType : emptyTemplate;
						// When OT_USE_GPP_USNATIONAL is set, the compared value is "USNATIONAL",
						// so the CPA (Colorado) string is not produced even for that template.
						if ("CPA".equalsIgnoreCase((ConsentUtils.useCmpDefaultUser && multiProfileEnabled != 0 ? cmpProfilePreferences
								: multiProfileEnabled != 0 ? profilePreferences : defaultUserPreferences)
								.getBoolean("OT_USE_GPP_USNATIONAL", false) ? "USNATIONAL" : btType)) {
							String gppString = getGppString();
							OTLogger.b(4, "OneTrust", "Gpp - CPA (Colorado) String : " + gppString);
							if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(gppString)) {
								// Written to the app's default shared preferences, not the profile
								// store. An empty result (no usable categoryIds) leaves any
								// earlier IABGPP_10_String in place.
								CmpHelper.putStringAndApply(PreferenceManager.getDefaultSharedPreferences(context), "IABGPP_10_String", gppString);
							}
						}
					}
				} catch (Exception e) {
					// Every exception in this case is logged and swallowed, so a failure leaves
					// the previously stored string untouched and runByTaskType returns normally.
					ErrorLogger.log(e, "computeColoradoString failed:", "OneTrust");
				}
				return;
			}
			
			// Same steps as case 4 for the UCPA section: the template must be "UCPA", and the
			// result goes to IABGPP_11_String. Every taskType other than 2, 3 and 4, including 0,
			// lands here.
			default: {
				Context context = this.context;
				try {
					SharedPreferences defaultUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
					OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");
					boolean useCmp = ConsentUtils.useCmpDefaultUser;
					SharedPreferences gppProfilePreferences = null;
					String emptyTemplate = "";
					SharedPreferences cmpProfilePreferences;
					SharedPreferences profilePreferences;
					int multiProfileEnabled;
					if (useCmp && ConsentUtils.parseBooleanFlag((useCmp
							? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
							: new c_2(0, context, "OTT_DEFAULT_USER")).b()
							.getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
						String activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
						cmpProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
								defaultUserPreferences, activeProfileId, 0);
						profilePreferences = null;
						multiProfileEnabled = 1;
					} else if (!ConsentUtils.parseBooleanFlag((ConsentUtils.useCmpDefaultUser
							? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
							: new c_2(0, context, "OTT_DEFAULT_USER")).b()
							.getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
						profilePreferences = null;
						cmpProfilePreferences = null;
						multiProfileEnabled = 0;
					} else {
						String activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
								defaultUserPreferences, activeProfileId, 1);
						cmpProfilePreferences = null;
						multiProfileEnabled = 1;
					}
					SharedPreferences gppPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
					OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");
					boolean useCmpForGpp = ConsentUtils.useCmpDefaultUser;
					SharedPreferences cmpGppPreferences;
					int gppMultiProfileEnabled;
					if (useCmpForGpp && ConsentUtils.parseBooleanFlag((useCmpForGpp
							? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
							: new c_2(0, context, "OTT_DEFAULT_USER")).b()
							.getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
						String activeProfileId = gppPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
						cmpGppPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
								gppPreferences, activeProfileId, 0);
						gppMultiProfileEnabled = 1;
					} else if (ConsentUtils.parseBooleanFlag((ConsentUtils.useCmpDefaultUser
							? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
							: new c_2(0, context, "OTT_DEFAULT_USER")).b()
							.getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
						String activeProfileId = gppPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						gppProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
								gppPreferences, activeProfileId, 1);
						gppMultiProfileEnabled = 1;
						cmpGppPreferences = null;
					} else {
						cmpGppPreferences = null;
						gppMultiProfileEnabled = 0;
					}
					new ContextTask(12, context);
					if (ConsentUtils.useCmpDefaultUser && gppMultiProfileEnabled != 0) {
						gppPreferences = cmpGppPreferences;
					} else if (gppMultiProfileEnabled != 0) {
						gppPreferences = gppProfilePreferences;
					}
					if (gppPreferences.getBoolean("OT_GPP_IS_ENABLED", false)) {
						String templateType = (ConsentUtils.useCmpDefaultUser && multiProfileEnabled != 0 ? cmpProfilePreferences
								: multiProfileEnabled != 0 ? profilePreferences : defaultUserPreferences).getString("OT_TEMPLATE_TYPE", "");
						String btType = !com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(templateType) ? templateType : emptyTemplate;
						// When OT_USE_GPP_USNATIONAL is set, the compared value is "USNATIONAL",
						// so no UCPA string is produced either.
						if ("UCPA".equalsIgnoreCase((ConsentUtils.useCmpDefaultUser && multiProfileEnabled != 0 ? cmpProfilePreferences
								: multiProfileEnabled != 0 ? profilePreferences : defaultUserPreferences)
								.getBoolean("OT_USE_GPP_USNATIONAL", false) ? "USNATIONAL" : btType)) {
							String gppString = getGppString();
							OTLogger.b(4, "OneTrust", "Gpp - UCPA (Utah) String : " + gppString);
							if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(gppString)) {
								CmpHelper.putStringAndApply(PreferenceManager.getDefaultSharedPreferences(context), "IABGPP_11_String", gppString);
							}
						}
					}
				} catch (Exception e) {
					// As in case 4, all failures are logged only and the stored string keeps its
					// previous value.
					ErrorLogger.log(e, "computeUtahString failed:", "OneTrust");
				}
				return;
			}
		}
	}
	
	/**
	 * Sends an Intent whose action is the given string, with status under OTT_EVENT_STATUS.
	 * setPackage limits delivery to receivers inside this app's own package.
	 */
	public void sendConsentBroadcast(int status, String action) {
		OTLogger.b(4, "OTConsentChanges", "Sending " + action + " broadcast, value = " + status);
		Intent intent = new Intent(action);
		intent.putExtra("OTT_EVENT_STATUS", status);
		Context context = this.context;
		intent.setPackage(context.getApplicationContext().getPackageName());
		context.sendBroadcast(intent);
	}
	
	/**
	 * Moves single-profile data into a per-profile file during an upgrade. It returns early when
	 * there is no domain data, or when neither OTT_LAST_GIVEN_CONSENT nor
	 * OTT_DATA_SUBJECT_IDENTIFIER exists. A missing identifier is replaced by the generic id or a
	 * new UUID, stored with type 1. Multi-profile mode is switched on when ConsentProfiles.e
	 * returns true. Present keys are copied into the active profile's file, then the backup is
	 * run.
	 */
	public void createProfileOnUpgrade(SharedPreferences sharedPreferences) {
		Context context = this.context;
		if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(new ConsentSession(13, context).getDomainData())) {
			OTLogger.b(5, "OTSDKUpgrade", "Domain data not exist, so no need to create profile.");
			return;
		}
		
		OTLogger.b(3, "OTSDKUpgrade", "Creating the profile data on SDK upgrade case.");
		
		// Either key is enough to continue: a user with a consent time but no identifier still
		// gets a profile with a generated identifier.
		if (!sharedPreferences.contains("OTT_LAST_GIVEN_CONSENT")) {
			OTLogger.b(5, "OTSDKUpgrade", "OTT_LAST_GIVEN_CONSENT not exist, so user is not interacted. Checking identifier exist to confirm profile sync flow.");
			if (!sharedPreferences.contains("OTT_DATA_SUBJECT_IDENTIFIER")) {
				OTLogger.b(5, "OTSDKUpgrade", "OTT_DATA_SUBJECT_IDENTIFIER not exist, so user is not interacted and profile not synced so not creating the profile.");
				return;
			}
		}
		// An absent key gives null, and a stored empty string also counts as missing, so both take
		// the fallback below.
		String identifier = sharedPreferences.contains("OTT_DATA_SUBJECT_IDENTIFIER") ? sharedPreferences.getString("OTT_DATA_SUBJECT_IDENTIFIER", null) : null;
		if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(identifier)) {
			c_2 settingsFile;
			if (ConsentUtils.useCmpDefaultUser) {
				settingsFile = new c_2(0, context, ".OT_CMP_DEFAULT_USER");
			} else {
				settingsFile = new c_2(0, context, "OTT_DEFAULT_USER");
			}
			
			// The generic id is reused when present, so repeated upgrades do not produce a fresh
			// identity each time.
			identifier = settingsFile.b().getString("OT_GENERIC_PROFILE_IDENTIFIER", null);
			if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(identifier)) {
				// A new UUID is saved as OT_GENERIC_PROFILE_IDENTIFIER immediately, so later reads
				// of that key, including restoreGenericProfile, find the same value.
				identifier = UUID.randomUUID().toString();
				StorageHelper.saveString(settingsFile, "OT_GENERIC_PROFILE_IDENTIFIER", identifier);
			}
			
			OTLogger.b(4, "OneTrust", "Generated random dsid in multiprofile upgrade case and storing that key.");
			
			SharedPreferences defaultUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
			OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");
			boolean useCmp = ConsentUtils.useCmpDefaultUser;
			int multiProfileEnabled;
			SharedPreferences cmpProfilePreferences;
			SharedPreferences profilePreferences;
			// Same three-way store choice as elsewhere. The identifier and its type 1 are written
			// below into whichever store is picked here.
			resolveDefaultUser: {
				if (useCmp) {
					SharedPreferences settings = (useCmp
							? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
							: new c_2(0, context, "OTT_DEFAULT_USER")).b();
					if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
						String activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
						cmpProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
								defaultUserPreferences, activeProfileId, 0);
						multiProfileEnabled = 1;
						profilePreferences = null;
						break resolveDefaultUser;
					}
				}
				SharedPreferences settings = (ConsentUtils.useCmpDefaultUser
						? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
						: new c_2(0, context, "OTT_DEFAULT_USER")).b();
				if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
					String activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
					profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
							defaultUserPreferences, activeProfileId, 1);
					multiProfileEnabled = 1;
					cmpProfilePreferences = null;
				} else {
					multiProfileEnabled = 0;
					cmpProfilePreferences = null;
					profilePreferences = null;
				}
			}
			
			SharedPreferences cmpUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0);
			boolean useCmpForCmpUser = ConsentUtils.useCmpDefaultUser;
			resolveCmpUser: {
				if (useCmpForCmpUser) {
					c_2 cmpSettingsFile;
					if (useCmpForCmpUser) {
						cmpSettingsFile = new c_2(0, context, ".OT_CMP_DEFAULT_USER");
					} else {
						cmpSettingsFile = new c_2(0, context, "OTT_DEFAULT_USER");
					}
					SharedPreferences settings = cmpSettingsFile.b();
					if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
						String activeProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						StringBuilder builder = p_2.logAndStartBuilder(3, "activeprofileId = ", activeProfileId, "OTCMP",
								"com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
						com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(context);
						String fileId = profileHelper.n(activeProfileId);
						SharedPreferences profileFile = p_2.f(builder, fileId == null ? profileHelper.o() : fileId, context, 0);
						new com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferencePair(cmpUserPreferences, profileFile);
						break resolveCmpUser;
					}
				}
				SharedPreferences settings = (ConsentUtils.useCmpDefaultUser
						? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
						: new c_2(0, context, "OTT_DEFAULT_USER")).b();
				if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
					String activeProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
					StringBuilder builder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
					com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(context);
					String fileId = profileHelper.n(activeProfileId);
					SharedPreferences profileFile = p_2.f(builder, fileId == null ? profileHelper.o() : fileId, context, 0);
					new com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferencePair(cmpUserPreferences, profileFile);
				}
			}
			
			(ConsentUtils.useCmpDefaultUser && multiProfileEnabled != 0 ? cmpProfilePreferences
					: multiProfileEnabled != 0 ? profilePreferences : defaultUserPreferences).edit()
					.putString("OTT_DATA_SUBJECT_IDENTIFIER", identifier).apply();
			(ConsentUtils.useCmpDefaultUser && multiProfileEnabled != 0 ? cmpProfilePreferences
					: multiProfileEnabled != 0 ? profilePreferences : defaultUserPreferences).edit()
					.putInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE", 1).apply();
		}
		
		// ConsentProfiles is given the identifier through e; only a true result leads to
		// multi-profile mode being switched on.
		com.lansano.otpublishers.headless.Internal.profile.ConsentProfiles profileManager = new com.lansano.otpublishers.headless.Internal.profile.ConsentProfiles(0, context);
		
		c_2 settingsFile;
		if (ConsentUtils.useCmpDefaultUser) {
			settingsFile = new c_2(0, context, ".OT_CMP_DEFAULT_USER");
		} else {
			settingsFile = new c_2(0, context, "OTT_DEFAULT_USER");
		}
		
		if (profileManager.e(null, identifier, false, false)) {
			SharedPreferences multiProfileSettings = settingsFile.b();
			// Written only when the flag is not already set, as the string "true" in the same
			// settings file the other checks read.
			if (!p_2.v(Boolean.FALSE, multiProfileSettings, "OT_ENABLE_MULTI_PROFILE")) {
				OTLogger.b(3, "multiProfileEnabled", "handleSDKUpgradeIfNeeded flow ,calling enableMultiProfile.");
				OTLogger.b(3, "multiProfileEnabled", "enableMultiProfile called.");
				settingsFile.b().edit().putString("OT_ENABLE_MULTI_PROFILE", Boolean.TRUE.toString()).apply();
			}
		}
		
		// Nothing is copied without an active profile id, so the steps below are skipped when e
		// did not lead to one being stored.
		String activeProfileId = (ConsentUtils.useCmpDefaultUser ? new c_2(0, context, ".OT_CMP_DEFAULT_USER") : new c_2(0, context, "OTT_DEFAULT_USER")).b().getString("OT_ACTIVE_PROFILE_ID", "");
		if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(activeProfileId)) {
			// Lower-cased with Locale.US before the file lookup, so ids that differ only in case
			// resolve to the same profile file whatever the device locale.
			String profileId = activeProfileId.toLowerCase(Locale.US);
			StringBuilder builder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
			com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(context);
			String fileId = profileHelper.n(profileId);
			
			// All copies go into one editor and are committed by a single apply. Each key is
			// copied only when present in the source, so absent keys stay absent in the profile
			// file instead of being written with the defaults shown.
			SharedPreferences.Editor editor = context.getSharedPreferences(builder.append(fileId == null ? profileHelper.o() : fileId).toString(), 0).edit();
			if (sharedPreferences.contains("OTT_DATA_SUBJECT_IDENTIFIER")) {
				editor.putString("OTT_DATA_SUBJECT_IDENTIFIER", sharedPreferences.getString("OTT_DATA_SUBJECT_IDENTIFIER", ""));
			}
			
			if (sharedPreferences.contains("OneTrustBannerShownToUser")) {
				editor.putInt("OneTrustBannerShownToUser", sharedPreferences.getInt("OneTrustBannerShownToUser", -1));
			}
			
			if (sharedPreferences.contains("OT_IAB_DEFAULT_AVL")) {
				editor.putString("OT_IAB_DEFAULT_AVL", sharedPreferences.getString("OT_IAB_DEFAULT_AVL", ""));
			}
			
			if (sharedPreferences.contains("FIRST_TIME_CONSENT_LOG")) {
				editor.putBoolean("FIRST_TIME_CONSENT_LOG", sharedPreferences.getBoolean("FIRST_TIME_CONSENT_LOG", true));
			}
			
			if (sharedPreferences.contains("OT_CL_DEFAULT_PAYLOAD")) {
				editor.putString("OT_CL_DEFAULT_PAYLOAD", sharedPreferences.getString("OT_CL_DEFAULT_PAYLOAD", ""));
			}
			
			if (sharedPreferences.contains("OT_CL_DEFAULT_TRANSACTION_VALUES")) {
				editor.putString("OT_CL_DEFAULT_TRANSACTION_VALUES", sharedPreferences.getString("OT_CL_DEFAULT_TRANSACTION_VALUES", ""));
			}
			
			if (sharedPreferences.contains("OTT_USER_CONSENT_LOCATION")) {
				editor.putString("OTT_USER_CONSENT_LOCATION", sharedPreferences.getString("OTT_USER_CONSENT_LOCATION", ""));
			}
			
			if (sharedPreferences.contains("OT_DATA_DOWNLOADED_GEO_LOCATION")) {
				editor.putString("OT_DATA_DOWNLOADED_GEO_LOCATION", sharedPreferences.getString("OT_DATA_DOWNLOADED_GEO_LOCATION", ""));
			}
			
			if (sharedPreferences.contains("OT_CONSENTED_LOCATION")) {
				editor.putString("OT_CONSENTED_LOCATION", sharedPreferences.getString("OT_CONSENTED_LOCATION", ""));
			}
			
			if (sharedPreferences.contains("OTT_CONSENT_STATUS")) {
				editor.putString("OTT_CONSENT_STATUS", sharedPreferences.getString("OTT_CONSENT_STATUS", ""));
			}
			
			if (sharedPreferences.contains("OTT_USER_CONSENT_STATUS")) {
				editor.putInt("OTT_USER_CONSENT_STATUS", sharedPreferences.getInt("OTT_USER_CONSENT_STATUS", -1));
			}
			
			if (sharedPreferences.contains("OTT_LAST_GIVEN_CONSENT")) {
				// Copied as a string, matching how the flow reads it elsewhere, with getString
				// followed by Long.parseLong.
				editor.putString("OTT_LAST_GIVEN_CONSENT", sharedPreferences.getString("OTT_LAST_GIVEN_CONSENT", "0"));
			}
			
			if (sharedPreferences.contains("OTT_LAST_RE_CONSENT_DATE")) {
				editor.putString("OTT_LAST_RE_CONSENT_DATE", sharedPreferences.getString("OTT_LAST_RE_CONSENT_DATE", String.valueOf(-1L)));
			}
			
			if (sharedPreferences.contains("OTT_PROFILE_SYNC_PROFILE_STRING")) {
				editor.putString("OTT_PROFILE_SYNC_PROFILE_STRING", sharedPreferences.getString("OTT_PROFILE_SYNC_PROFILE_STRING", null));
			}
			
			if (sharedPreferences.contains("OTT_PROFILE_SYNC_PROFILE_AUTH")) {
				editor.putString("OTT_PROFILE_SYNC_PROFILE_AUTH", sharedPreferences.getString("OTT_PROFILE_SYNC_PROFILE_AUTH", null));
			}
			
			if (sharedPreferences.contains("OTT_PROFILE_TENANT_ID")) {
				editor.putString("OTT_PROFILE_TENANT_ID", sharedPreferences.getString("OTT_PROFILE_TENANT_ID", null));
			}
			
			if (sharedPreferences.contains("OTT_PROFILE_SYNC_GROUP_ID")) {
				editor.putString("OTT_PROFILE_SYNC_GROUP_ID", sharedPreferences.getString("OTT_PROFILE_SYNC_GROUP_ID", null));
			}
			
			if (sharedPreferences.contains("OTT_PROFILE_CONSENT_RECEIPT")) {
				editor.putString("OTT_PROFILE_CONSENT_RECEIPT", sharedPreferences.getString("OTT_PROFILE_CONSENT_RECEIPT", null));
			}
			
			if (sharedPreferences.contains("OTT_PROFILE_ALL_PURPOSES_UPDATED_AFTER_SYNC")) {
				editor.putString("OTT_PROFILE_ALL_PURPOSES_UPDATED_AFTER_SYNC", sharedPreferences.getString("OTT_PROFILE_ALL_PURPOSES_UPDATED_AFTER_SYNC", "false"));
			}
			
			if (sharedPreferences.contains("OT_ProfileSyncETag")) {
				editor.putString("OT_ProfileSyncETag", sharedPreferences.getString("OT_ProfileSyncETag", null));
			}
			
			if (sharedPreferences.contains("OTT_CREATE_CONSENT_PROFILE_STRING")) {
				editor.putString("OTT_CREATE_CONSENT_PROFILE_STRING", sharedPreferences.getString("OTT_CREATE_CONSENT_PROFILE_STRING", null));
			}
			
			if (sharedPreferences.contains("OT_IAB_ACTIVE_VENDORLIST")) {
				editor.putString("OT_IAB_ACTIVE_VENDORLIST", sharedPreferences.getString("OT_IAB_ACTIVE_VENDORLIST", null));
			}
			
			if (sharedPreferences.contains("OT_IAB_TCStr_Created")) {
				editor.putString("OT_IAB_TCStr_Created", sharedPreferences.getString("OT_IAB_TCStr_Created", ""));
			}
			
			if (sharedPreferences.contains("OT_IAB_TCStr_LastUpdated")) {
				editor.putString("OT_IAB_TCStr_LastUpdated", sharedPreferences.getString("OT_IAB_TCStr_LastUpdated", ""));
			}
			
			if (sharedPreferences.contains("OT_IAB_TC_STR_CREATED_IN_MILLISECONDS")) {
				editor.putLong("OT_IAB_TC_STR_CREATED_IN_MILLISECONDS", sharedPreferences.getLong("OT_IAB_TC_STR_CREATED_IN_MILLISECONDS", -1L));
			}
			
			if (sharedPreferences.contains("OT_IAB_TC_STR_LAST_UPDATED_IN_MILLISECONDS")) {
				editor.putLong("OT_IAB_TC_STR_LAST_UPDATED_IN_MILLISECONDS", sharedPreferences.getLong("OT_IAB_TC_STR_LAST_UPDATED_IN_MILLISECONDS", -1L));
			}
			
			if (sharedPreferences.contains("INTERACTION_TYPE")) {
				editor.putString("INTERACTION_TYPE", sharedPreferences.getString("INTERACTION_TYPE", ""));
			}
			
			if (sharedPreferences.contains("OT_GOOGLE_ACTIVE_VENDOR_LIST")) {
				editor.putString("OT_GOOGLE_ACTIVE_VENDOR_LIST", sharedPreferences.getString("OT_GOOGLE_ACTIVE_VENDOR_LIST", null));
			}
			
			if (sharedPreferences.contains("OT_GENERAL_VENDORS")) {
				editor.putString("OT_GENERAL_VENDORS", sharedPreferences.getString("OT_GENERAL_VENDORS", ""));
			}
			
			if (sharedPreferences.contains("OTT_IAB_CONSENTABLE_PURPOSES")) {
				editor.putString("OTT_IAB_CONSENTABLE_PURPOSES", sharedPreferences.getString("OTT_IAB_CONSENTABLE_PURPOSES", ""));
			}
			
			if (sharedPreferences.contains("OT_INTERNAL_SDK_STATUS_MAP")) {
				editor.putString("OT_INTERNAL_SDK_STATUS_MAP", sharedPreferences.getString("OT_INTERNAL_SDK_STATUS_MAP", ""));
			}
			
			if (sharedPreferences.contains("OTT_DATA_SUBJECT_IDENTIFIER_TYPE")) {
				editor.putInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE", sharedPreferences.getInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE", 1));
			}
			
			editor.apply();
			
			// The backup runs after the copied keys are applied. Its exceptions are logged and do
			// not abort the upgrade.
			com.lansano.otpublishers.headless.Internal.Helper.ProfileBackup backupRestore = new com.lansano.otpublishers.headless.Internal.Helper.ProfileBackup(2, context);
			
			try {
				backupRestore.n(profileId, true, false, true, true, true, false);
			} catch (Exception e) {
				p_2.q("Error on backupDataWithExceptionHandling,Error = ", e, 6, "OTSDKExceptions");
			}
		}
	}
	
	/**
	 * When the stored configuration is not "0", this decides whether to post consent strings to
	 * the save-consent endpoint, then resets the configuration to "0". A post happens for "2" with
	 * any non-null consent, and for "1" only when the consent time is strictly later than
	 * OT_CMP_LAST_CONSENTED_DATE. An IOException from the post escapes before the reset, so the
	 * configuration stays unchanged in that case.
	 */
	public void saveAuthenticatedConsent(com.lansano.otpublishers.headless.Internal.authenticatedconsent.AuthenticatedConsent authenticatedConsent) throws IOException {
		Context context = this.context;
		SharedPreferences defaultUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
		OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");
		boolean useCmp = ConsentUtils.useCmpDefaultUser;
		SharedPreferences cmpProfilePreferences;
		SharedPreferences profilePreferences;
		int multiProfileEnabled;
		resolveDefaultUser: {
			if (useCmp) {
				SharedPreferences settings = (useCmp
						? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
						: new c_2(0, context, "OTT_DEFAULT_USER")).b();
				if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
					String activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
					OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
					cmpProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
							defaultUserPreferences, activeProfileId, 0);
					multiProfileEnabled = 1;
					profilePreferences = null;
					break resolveDefaultUser;
				}
			}
			SharedPreferences settings = (ConsentUtils.useCmpDefaultUser
					? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
					: new c_2(0, context, "OTT_DEFAULT_USER")).b();
			if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
				String activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
				profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
						defaultUserPreferences, activeProfileId, 1);
				cmpProfilePreferences = null;
				multiProfileEnabled = 1;
			} else {
				cmpProfilePreferences = null;
				multiProfileEnabled = 0;
				profilePreferences = null;
			}
		}
		SharedPreferences cmpUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
				.concat(".OT_CMP_DEFAULT_USER"), 0);
		boolean useCmpForCmpUser = ConsentUtils.useCmpDefaultUser;
		resolveCmpUser: {
			if (useCmpForCmpUser) {
				c_2 settingsFile;
				if (useCmpForCmpUser) {
					settingsFile = new c_2(0, context, ".OT_CMP_DEFAULT_USER");
				} else {
					settingsFile = new c_2(0, context, "OTT_DEFAULT_USER");
				}
				SharedPreferences settings = settingsFile.b();
				if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
					String activeProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
					OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
					new com.lansano.otpublishers.headless.Internal.Preferences.a(context, cmpUserPreferences, activeProfileId, 0);
					break resolveCmpUser;
				}
			}
			SharedPreferences settings = (ConsentUtils.useCmpDefaultUser
					? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
					: new c_2(0, context, "OTT_DEFAULT_USER")).b();
			if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
				String activeProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
				new com.lansano.otpublishers.headless.Internal.Preferences.a(context, cmpUserPreferences, activeProfileId, 1);
			}
		}
		// Uses the same three-way resolution as runByTaskType, so both read and reset the
		// configuration in the same store.
		String configuration = (ConsentUtils.useCmpDefaultUser && multiProfileEnabled != 0 ? cmpProfilePreferences
				: multiProfileEnabled != 0 ? profilePreferences : defaultUserPreferences)
				.getString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0");
		CmpHelper.logValue("getOTSDKAuthenticatedConsentConfiguration = ", 3, configuration, "authenticatedConsentFlow");
		if (configuration != null && !"0".equalsIgnoreCase(configuration)) {
			com.lansano.otpublishers.headless.Internal.authenticatedconsent.AuthenticatedConsent serverConsent;
			// Only "1" replaces a null argument with the generic profile's stored consent. With
			// "2", a null argument means nothing is posted, though the configuration is still
			// reset.
			if (authenticatedConsent == null && "1".equalsIgnoreCase(configuration)) {
				SharedPreferences settings = (ConsentUtils.useCmpDefaultUser
						? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
						: new c_2(0, context, "OTT_DEFAULT_USER")).b();
				serverConsent = null;
				String genericProfileId = settings.getString("OT_GENERIC_PROFILE_IDENTIFIER", null);
				if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(genericProfileId)) {
					serverConsent = readAuthenticatedConsent(new c_2(context, genericProfileId, null));
				}
			} else {
				serverConsent = authenticatedConsent;
			}
			consentCheck: {
				// A null consent (no argument, no generic id, or nothing stored) skips the post
				// and goes straight to the reset.
				if (serverConsent != null) {
					saveConsent: {
						if ("1".equalsIgnoreCase(configuration)) {
							SharedPreferences lastConsentPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
									.concat(".OT_CMP_DEFAULT_USER"), 0);
							boolean useCmpForLastConsent = ConsentUtils.useCmpDefaultUser;
							SharedPreferences cmpLastConsentPreferences;
							SharedPreferences profileLastConsentPreferences;
							int lastConsentMultiProfile;
							resolveLastConsent: {
								if (useCmpForLastConsent) {
									SharedPreferences settings = (useCmpForLastConsent
											? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
											: new c_2(0, context, "OTT_DEFAULT_USER")).b();
									if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
										String activeProfileId = lastConsentPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
										OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
										cmpLastConsentPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
												lastConsentPreferences, activeProfileId, 0);
										profileLastConsentPreferences = null;
										lastConsentMultiProfile = 1;
										break resolveLastConsent;
									}
								}
								SharedPreferences settings = (ConsentUtils.useCmpDefaultUser
										? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
										: new c_2(0, context, "OTT_DEFAULT_USER")).b();
								if (!p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
									profileLastConsentPreferences = null;
									cmpLastConsentPreferences = null;
									lastConsentMultiProfile = 0;
								} else {
									String activeProfileId = lastConsentPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
									profileLastConsentPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
											lastConsentPreferences, activeProfileId, 1);
									cmpLastConsentPreferences = null;
									lastConsentMultiProfile = 1;
								}
							}
							// The comparison store is the CMP default-user file, or its
							// multi-profile variant when one was chosen.
							if (ConsentUtils.useCmpDefaultUser && lastConsentMultiProfile != 0) {
								lastConsentPreferences = cmpLastConsentPreferences;
							} else if (lastConsentMultiProfile != 0) {
								lastConsentPreferences = profileLastConsentPreferences;
							}
							// Parsed as an instant on API 26 and later, else 0. Example: a consent
							// time of 1,700,000,000,000 ms against a stored date of
							// 1,600,000,000,000 ms is newer and gets posted; equal times are not
							// posted.
							String lastDate = lastConsentPreferences.getString("OT_CMP_LAST_CONSENTED_DATE", null);
							long lastConsentTime = lastDate != null && !com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(lastDate)
									&& Build.VERSION.SDK_INT >= 26 ? Instant.parse(lastDate).toEpochMilli() : 0L;
							boolean serverConsentNewer;
							if (serverConsent.consentTime > lastConsentTime) {
								serverConsentNewer = true;
							} else {
								serverConsentNewer = false;
							}
							FlagLogger.log(3, "latestServerConsentTime is old? : ", "authenticatedConsentFlow", serverConsentNewer);
							// Jumps straight to the post and skips the "2" test below.
							if (serverConsentNewer) {
								break saveConsent;
							}
						}
						// Reached with "1" and an older or equal consent, or with "2"; only "2"
						// continues to the post, and the "1" case falls through to the reset.
						if (!"2".equalsIgnoreCase(configuration)) {
							break consentCheck;
						}
					}
					// The request store is resolved with the same three-way rule, starting from
					// the CMP default-user file.
					SharedPreferences requestPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
					boolean useCmpForRequest = ConsentUtils.useCmpDefaultUser;
					SharedPreferences cmpRequestPreferences;
					SharedPreferences profileRequestPreferences;
					int requestMultiProfile;
					resolveRequestProfile: {
						if (useCmpForRequest) {
							SharedPreferences settings = (useCmpForRequest
									? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
									: new c_2(0, context, "OTT_DEFAULT_USER")).b();
							if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
								String activeProfileId = requestPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
								OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
								cmpRequestPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
										requestPreferences, activeProfileId, 0);
								profileRequestPreferences = null;
								requestMultiProfile = 1;
								break resolveRequestProfile;
							}
						}
						SharedPreferences settings = (ConsentUtils.useCmpDefaultUser
								? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
								: new c_2(0, context, "OTT_DEFAULT_USER")).b();
						if (!p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
							cmpRequestPreferences = null;
							profileRequestPreferences = null;
							requestMultiProfile = 0;
						} else {
							String activeProfileId = requestPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
							profileRequestPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
									requestPreferences, activeProfileId, 1);
							cmpRequestPreferences = null;
							requestMultiProfile = 1;
						}
					}
					if (ConsentUtils.useCmpDefaultUser && requestMultiProfile != 0) {
						requestPreferences = cmpRequestPreferences;
					} else if (requestMultiProfile != 0) {
						requestPreferences = profileRequestPreferences;
					}
					OTSdkParams params = com.lansano.otpublishers.headless.Internal.SdkUtils.getSdkParams(context);
					requestPreferences.getString("OTT_BLOBLOCATION", "");
					requestPreferences.getString("OTT_DOMAIN", "");
					requestPreferences.getString("OTT_LANG_CODE", "");
					ConsentUtils.prepareNetworkState(context);
					com.lansano.otpublishers.headless.Internal.Network.NetworkRequestHandler.requestHeaders(context.getString(R.string.ot_sdk_version_name), params);
					params.getOTCountryCode();
					params.getOTRegionCode();
					requestPreferences.getString("OT_CMP_OT_CONSENT_STR", "");
					String gppString = requestPreferences.getString("IABGPP_2_String", "");
					if (gppString == null || gppString.length() == 0) {
						requestPreferences.getString("IABTCF_TCString", "");
					}
					requestPreferences.getString("IABGPP_HDR_GppString", "");
					requestPreferences.getString("IABTCF_AddtlConsent", "");
					OTProfileSyncParams otProfileSyncParams = params.getOtProfileSyncParams();
					if (otProfileSyncParams != null) {
						String syncProfileAuth = otProfileSyncParams.getSyncProfileAuth();
						if (syncProfileAuth != null && syncProfileAuth.length() != 0) {
							otProfileSyncParams.getSyncProfileAuth();
						}
						String identifier = otProfileSyncParams.getIdentifier();
						if (identifier != null && identifier.length() != 0) {
							otProfileSyncParams.getIdentifier();
						}
						String identifierType = otProfileSyncParams.getIdentifierType();
						if (identifierType != null && identifierType.length() != 0) {
							otProfileSyncParams.getIdentifierType();
						}
					}
					String syncProfile;
					if (otProfileSyncParams == null || (syncProfile = otProfileSyncParams.getSyncProfile()) == null
							|| syncProfile.length() == 0 || !Boolean.parseBoolean(otProfileSyncParams.getSyncProfile())) {
						OTLogger.b(4, "NetworkRequestHandler", "OT Profile Sync params not set, sending syncProfile false.");
					}
					String ucPurposeFlowEnabled = params.getUCPurposeFlowEnabled();
					if (ucPurposeFlowEnabled != null && ucPurposeFlowEnabled.length() > 0) {
						Boolean.parseBoolean(params.getUCPurposeFlowEnabled());
					}
					SharedPreferences headerPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
					boolean useCmpForHeader = ConsentUtils.useCmpDefaultUser;
					SharedPreferences cmpHeaderPreferences;
					int headerMultiProfile;
					SharedPreferences profileHeaderPreferences;
					resolveHeaderProfile: {
						if (useCmpForHeader) {
							SharedPreferences settings = (useCmpForHeader
									? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
									: new c_2(0, context, "OTT_DEFAULT_USER")).b();
							if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
								String activeProfileId = headerPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
								OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
								cmpHeaderPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
										headerPreferences, activeProfileId, 0);
								headerMultiProfile = 1;
								profileHeaderPreferences = null;
								break resolveHeaderProfile;
							}
						}
						SharedPreferences settings = (ConsentUtils.useCmpDefaultUser
								? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
								: new c_2(0, context, "OTT_DEFAULT_USER")).b();
						if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
							String activeProfileId = headerPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
							profileHeaderPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
									headerPreferences, activeProfileId, 1);
							headerMultiProfile = 1;
							cmpHeaderPreferences = null;
						} else {
							headerMultiProfile = 0;
							cmpHeaderPreferences = null;
							profileHeaderPreferences = null;
						}
					}
					if (ConsentUtils.useCmpDefaultUser && headerMultiProfile != 0) {
						headerPreferences = cmpHeaderPreferences;
					} else if (headerMultiProfile != 0) {
						headerPreferences = profileHeaderPreferences;
					}
					headerPreferences.getBoolean("OT_CMP_ADD_RENAME_HEADER", false);
					// ConsentUtils.environment must not be null, since length() is called on it
					// directly.
					String environment = ConsentUtils.environment;
					int length = environment.length();
					String saveConsentUrl = "https://mobile-data.onetrust.io/cfw/cmp/v1/save-log-consent";
					// dev and qa environments use the .dev host
					if (length != 0 && (environment.equalsIgnoreCase("dev") || environment.equalsIgnoreCase("qa"))) {
						saveConsentUrl = StringUtils.replace("https://mobile-data.onetrust.io/cfw/cmp/v1/save-log-consent", ".io", ".dev", true);
					}
					OTLogger.b(4, "NetworkRequestHandler", "Starting work manager call, callSaveConsentSynchronous");
					// The body is built for "SYNC_PROFILE". The consent strings are passed
					// separately as fields on ConsentServerApi before post.
					String requestBody = ConsentUtils.buildRequestBody("SYNC_PROFILE", false, context);
					com.lansano.otpublishers.headless.cmp.api.ConsentServerApi consentApi = new com.lansano.otpublishers.headless.cmp.api.ConsentServerApi(context);
					try {
						consentApi.consentString = serverConsent.consentString;
						consentApi.gppString = serverConsent.gppString;
						consentApi.gppHeader = serverConsent.gppHeader;
						consentApi.addtlConsent = serverConsent.addtlConsent;
						// Only a 2xx response with a non-empty String body is handed to
						// CmpDataStore.i. An empty body is only logged, and a null response or a
						// non-2xx code is ignored without retry.
						ConsentSession response = consentApi.post(saveConsentUrl, requestBody);
						if (response != null) {
							Object body = response.body;
							int code = ((RawResponse) response.response).code;
							if (code >= 200 && code < 300) {
								CharSequence sequence = (CharSequence) body;
								if (sequence != null && sequence.length() != 0) {
									if (body == null) {
										OTLogger.b(6, "SafeUnWrapUtil", "Null value detected: response.body()");
									}
									String responseBody = (String) body;
									if (responseBody != null) {
										new com.lansano.otpublishers.headless.cmp.CmpDataStore(context).i(responseBody);
										OTLogger.b(4, "callSaveConsentSynchronous", "Consent logging succeeded, updated storage");
									}
								} else {
									OTLogger.b(6, "callSaveConsentSynchronous", "Empty response body received");
								}
								OTLogger.b(4, "callSaveConsentSynchronous", "Consent logging succeeded");
							}
						}
						OTLogger.b(3, "OTCMP", "callSaveConsentApi: ".concat(requestBody));
					} catch (MalformedURLException e) {
						OTLogger.b(6, "callSaveConsentSynchronous",
								"Error while logging consent, callSaveConsentSynchronous: " + e.getMessage());
					}
				}
			}
			// Runs whether or not a post happened: with a null consent, with "1" and an older
			// consent, with any configuration other than "1" or "2", or after a post finished.
			OTLogger.b(3, "authenticatedConsentFlow", "saveOTSDKAuthenticatedConsentConfiguration = ".concat("0"));
			(ConsentUtils.useCmpDefaultUser && multiProfileEnabled != 0 ? cmpProfilePreferences
					: multiProfileEnabled != 0 ? profilePreferences : defaultUserPreferences).edit()
					.putString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0").apply();
			new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(context).b();
		}
	}
	
	/**
	 * Broadcasts OTConsentUpdated to this app's package for every interaction type except the
	 * three back, close and confirm types, which are only logged. The comparison ignores case, and
	 * a null type is broadcast.
	 */
	public void sendConsentUpdated(String interactionType) {
		if (!"Banner - Back".equalsIgnoreCase(interactionType) && !"Preference Center - Close".equalsIgnoreCase(interactionType) && !"UC Preference Center - Confirm".equalsIgnoreCase(interactionType)) {
			OTLogger.b(4, "OTConsentChanges", "Sending OTConsentUpdated action broadcast. Interaction type = " + interactionType);
			Intent intent = new Intent();
			intent.setAction("OTConsentUpdated");
			Context context = this.context;
			intent.setPackage(context.getApplicationContext().getPackageName());
			context.sendBroadcast(intent);
			return;
		}
		CmpHelper.logValue("Not sending OTConsentUpdated broadcast. Interaction type = ", 3, interactionType, "OTConsentChanges");
	}
	
	/**
	 * Delivered like sendConsentBroadcast, but carries the changed consents as a JSON string under
	 * OT_UCP_EVENT_STATUS.
	 */
	public void sendUcpBroadcast(String action, JSONObject changedConsents) {
		OTLogger.b(4, "OTConsentChanges", "UCP: Sending " + action + " broadcast, value = " + changedConsents);
		Intent intent = new Intent(action);
		intent.putExtra("OT_UCP_EVENT_STATUS", changedConsents.toString());
		Context context = this.context;
		intent.setPackage(context.getApplicationContext().getPackageName());
		context.sendBroadcast(intent);
	}
	
	/**
	 * Broadcasts each key of changedConsents as an action with its int value. Empty input sends
	 * nothing. The first value that getInt cannot read ends the loop, so the remaining keys are
	 * not sent.
	 */
	public void broadcastStatuses(JSONObject changedConsents) {
		if (JsonUtils.isEmpty(changedConsents)) {
			return;
		}
		
		try {
			Iterator<String> keys = changedConsents.keys();
			
			while (keys.hasNext()) {
				String key = keys.next();
				int value = changedConsents.getInt(key);
				// A value of 2 is sent as 1; for example {"g1":2,"g2":0} yields broadcasts with
				// statuses 1 and 0.
				if (2 == value) {
					value = 1;
				}
				
				sendConsentBroadcast(value, key);
			}
		} catch (JSONException e) {
			OTLogger.b(6, "OTConsentChanges", "error in broadcasting SDK status. err = " + e.getMessage() + " changedConsents = " + changedConsents.toString());
		}
	}
	
	/**
	 * Returns true when the caller should stop and false when it should finish. For "1" it needs a
	 * generic id with a positive OTT_LAST_GIVEN_CONSENT, and an active id that differs from the
	 * generic id and has no positive last consent; it then copies every present TYPED_KEYS entry
	 * from the generic file into the active file and calls ProfileBackup.m. For any non-"0"
	 * configuration it then clears OT_HAS_GROUP_CONFIG_CHANGED and reapplies a parsable
	 * OTT_CONSENT_STATUS.
	 */
	public boolean restoreGenericProfile(c_2 defaultUserFile, String configuration) {
		boolean genericConfiguration = "1".equalsIgnoreCase(configuration);
		Context context = this.context;
		if (genericConfiguration) {
			c_2 settingsFile;
			if (ConsentUtils.useCmpDefaultUser) {
				settingsFile = new c_2(0, context, ".OT_CMP_DEFAULT_USER");
			} else {
				settingsFile = new c_2(0, context, "OTT_DEFAULT_USER");
			}
			String genericProfileId = settingsFile.b().getString("OT_GENERIC_PROFILE_IDENTIFIER", null);
			if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(genericProfileId)) {
				return true;
			}
			StringBuilder builder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
			com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(context);
			// File-name suffix rule as elsewhere: n(genericProfileId), or o() when n returns null.
			String fileId = profileHelper.n(genericProfileId);
			SharedPreferences genericPreferences = p_2.f(builder, fileId == null ? profileHelper.o() : fileId, context, 0);
			String lastConsent = genericPreferences.getString("OTT_LAST_GIVEN_CONSENT", "0");
			// A missing, empty or non-positive last consent aborts. Example: "0" or "" give 0, so
			// the method returns true.
			if ((com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(lastConsent) ? 0L : Long.parseLong(lastConsent)) <= 0L) {
				OTLogger.b(3, "authenticatedConsentFlow",
						"User is not consented in generic profile, so aborting authenticated consent flow.");
				return true;
			}
			String activeProfileId = settingsFile.b().getString("OT_ACTIVE_PROFILE_ID", "");
			// An unset active id reads as "" rather than null, so it is not rejected here unless
			// the generic id is also "".
			if (activeProfileId == null || genericProfileId.equalsIgnoreCase(activeProfileId)) {
				return true;
			}
			StringBuilder activeBuilder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
			com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds activeProfileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(context);
			String activeFileId = activeProfileHelper.n(activeProfileId);
			SharedPreferences activePreferences = p_2.f(activeBuilder, activeFileId == null ? activeProfileHelper.o() : activeFileId, context, 0);
			String activeLastConsent = activePreferences.getString("OTT_LAST_GIVEN_CONSENT", "0");
			// An active profile that already holds its own consent is left untouched, so its data
			// is never overwritten by the generic profile.
			if ((com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(activeLastConsent) ? 0L : Long.parseLong(activeLastConsent)) > 0L) {
				OTLogger.b(3, "authenticatedConsentFlow",
						"User is already consented in active profile, so aborting authenticated consent flow.");
				return true;
			}
			SharedPreferences.Editor editor = activePreferences.edit();
			OTLogger.b(3, "authenticatedConsentFlow", "Updating activeProfile " + activeProfileId + " with generic profile data.");
			// keys carry their value type as suffix
			for (String typedKey : (HashSet<String>) com.lansano.otpublishers.headless.Internal.Constants.ProfileConsentKeys.TYPED_KEYS) {
				// A typed key such as "X.int" becomes "X" and is copied with the matching getter
				// and setter. Keys that are absent in the generic file are skipped, and keys with
				// an unknown suffix are ignored.
				if (typedKey.endsWith(".string")) {
					String key = typedKey.replace(".string", "");
					if (genericPreferences.contains(key)) {
						editor.putString(key, genericPreferences.getString(key, ""));
					}
					continue;
				}
				if (typedKey.endsWith(".int")) {
					String key = typedKey.replace(".int", "");
					if (genericPreferences.contains(key)) {
						editor.putInt(key, genericPreferences.getInt(key, -1));
					}
					continue;
				}
				if (typedKey.endsWith(".long")) {
					String key = typedKey.replace(".long", "");
					if (genericPreferences.contains(key)) {
						editor.putLong(key, genericPreferences.getLong(key, -1L));
					}
					continue;
				}
				if (typedKey.endsWith(".bool")) {
					String key = typedKey.replace(".bool", "");
					if (genericPreferences.contains(key)) {
						editor.putBoolean(key, genericPreferences.getBoolean(key, false));
					}
				}
			}
			// The copies are applied before ProfileBackup.m runs. A failing m is only logged, and
			// the copied keys stay in place.
			editor.apply();
			com.lansano.otpublishers.headless.Internal.Helper.ProfileBackup backupRestore = new com.lansano.otpublishers.headless.Internal.Helper.ProfileBackup(2, context);
			try {
				backupRestore.m(genericProfileId, true, true, true);
			} catch (Exception e) {
				p_2.q("Error on restoreDataWithExceptionHandling,Error = ", e, 6, "OTSDKExceptions");
			}
		}
		// Runs for "1" after a successful copy, and for every other non-"0" configuration such as
		// "2", which skips the copy entirely.
		if (!"0".equalsIgnoreCase(configuration)) {
			defaultUserFile.b().edit().putBoolean("OT_HAS_GROUP_CONFIG_CHANGED", false).apply();
			// StatusUpdater.update runs only when OTT_CONSENT_STATUS parses to an object; an empty
			// or missing value skips it.
			JSONObject consentStatus = com.lansano.otpublishers.headless.Internal.SdkUtils.parseJsonObject(defaultUserFile.b()
					.getString("OTT_CONSENT_STATUS", ""));
			if (consentStatus != null) {
				new StatusUpdater(context).update(consentStatus, false);
			}
		}
		return false;
	}
	
	/**
	 * Returns the consent stored in the .OT_CMP_DEFAULT_USER preferences only when the resolved
	 * store holds configuration "2"; any other value, including the default "0", gives null.
	 * readAuthenticatedConsent can still return null when no consent string or positive date is
	 * stored.
	 */
	public com.lansano.otpublishers.headless.Internal.authenticatedconsent.AuthenticatedConsent getAuthenticatedConsent() {
		Context context = this.context;
		SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
		OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");
		boolean useCmp = ConsentUtils.useCmpDefaultUser;
		SharedPreferences profilePreference;
		SharedPreferences alternatePreference;
		int isMultiProfileEnabled;
		resolveDefaultUser: {
			if (useCmp) {
				SharedPreferences preference = (useCmp
						? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
						: new c_2(0, context, "OTT_DEFAULT_USER")).b();
				if (p_2.v(Boolean.FALSE, preference, "OT_ENABLE_MULTI_PROFILE")) {
					String activeProfile = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
					OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfile);
					profilePreference = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfile, 0);
					alternatePreference = null;
					isMultiProfileEnabled = 1;
					break resolveDefaultUser;
				}
			}
			SharedPreferences preference = (ConsentUtils.useCmpDefaultUser
					? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
					: new c_2(0, context, "OTT_DEFAULT_USER")).b();
			if (p_2.v(Boolean.FALSE, preference, "OT_ENABLE_MULTI_PROFILE")) {
				String activeProfile = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
				alternatePreference = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfile, 1);
				isMultiProfileEnabled = 1;
			} else {
				isMultiProfileEnabled = 0;
				alternatePreference = null;
			}
			profilePreference = null;
		}
		
		SharedPreferences cmpProfile = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0);
		boolean useCmpForCmpProfile = ConsentUtils.useCmpDefaultUser;
		resolveCmpProfile: {
			if (useCmpForCmpProfile) {
				SharedPreferences defaultPreference = (useCmpForCmpProfile
						? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
						: new c_2(0, context, "OTT_DEFAULT_USER")).b();
				if (p_2.v(Boolean.FALSE, defaultPreference, "OT_ENABLE_MULTI_PROFILE")) {
					String activeProfile = cmpProfile.getString("OT_ACTIVE_PROFILE_ID", "");
					StringBuilder activeProfileBuilder = p_2.logAndStartBuilder(3, "activeprofileId = ", activeProfile, "OTCMP",
							"com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
					com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(context);
					String fileId = profileHelper.n(activeProfile);
					p_2.t(activeProfileBuilder, fileId == null ? profileHelper.o() : fileId, context, 0, cmpProfile);
					break resolveCmpProfile;
				}
			}
			SharedPreferences defaultPreference = (ConsentUtils.useCmpDefaultUser
					? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
					: new c_2(0, context, "OTT_DEFAULT_USER")).b();
			if (p_2.v(Boolean.FALSE, defaultPreference, "OT_ENABLE_MULTI_PROFILE")) {
				String activeProfile = cmpProfile.getString("OT_ACTIVE_PROFILE_ID", "");
				StringBuilder profileBuilder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
				com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(context);
				String fileId = profileHelper.n(activeProfile);
				p_2.t(profileBuilder, fileId == null ? profileHelper.o() : fileId, context, 0, cmpProfile);
			}
		}
		
		// Same swap as in the other methods: the multi-profile store replaces the default-user
		// file when one was selected.
		if (ConsentUtils.useCmpDefaultUser && isMultiProfileEnabled != 0) {
			sharedPreferences = profilePreference;
		} else if (isMultiProfileEnabled != 0) {
			sharedPreferences = alternatePreference;
		}
		String configuration = sharedPreferences.getString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0");
		CmpHelper.logValue("getOTSDKAuthenticatedConsentConfiguration = ", 3, configuration, "authenticatedConsentFlow");
		if (configuration != null && "2".equalsIgnoreCase(configuration)) {
			return readAuthenticatedConsent(new c_2(context, ".OT_CMP_DEFAULT_USER"));
		}
		
		return null;
	}
	
	/**
	 * Encodes a US state GPP section from OT_GPP_SERVER_DATA in the resolved store. taskType 4
	 * builds the CPA layout and any other value the UCPA layout. Returns "" when the data is
	 * absent or unparsable, or when categoryIds is missing or empty. Otherwise the named fields go
	 * into a map, and the name array fixes the order passed to CmpHelper.joinFields before
	 * GppBase64.encode.
	 */
	public String getGppString() throws JSONException {
		switch (this.taskType) {
			case 4: {
				Context context = this.context;
				SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
				OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");
				boolean useCmp = ConsentUtils.useCmpDefaultUser;
				String gppData = "";
				SharedPreferences activePreference = null;
				SharedPreferences cmpPreference;
				int isMultiProfileEnabled;
				resolveProfile: {
					if (useCmp) {
						SharedPreferences defaultPreference = (useCmp
								? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
								: new c_2(0, context, "OTT_DEFAULT_USER")).b();
						if (p_2.v(Boolean.FALSE, defaultPreference, "OT_ENABLE_MULTI_PROFILE")) {
							String activeProfile = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
							OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfile);
							cmpPreference = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfile, 0);
							isMultiProfileEnabled = 1;
							break resolveProfile;
						}
					}
					SharedPreferences defaultPreference = (ConsentUtils.useCmpDefaultUser
							? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
							: new c_2(0, context, "OTT_DEFAULT_USER")).b();
					if (p_2.v(Boolean.FALSE, defaultPreference, "OT_ENABLE_MULTI_PROFILE")) {
						String activeProfile = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						activePreference = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfile, 1);
						isMultiProfileEnabled = 1;
						cmpPreference = null;
					} else {
						isMultiProfileEnabled = 0;
						cmpPreference = null;
					}
				}
				new ContextTask(12, context);
				if (ConsentUtils.useCmpDefaultUser && isMultiProfileEnabled != 0) {
					sharedPreferences = cmpPreference;
				} else if (isMultiProfileEnabled != 0) {
					sharedPreferences = activePreference;
				}
				String serverData = sharedPreferences.getString("OT_GPP_SERVER_DATA", "");
				JSONObject gppServerData;
				// Empty or malformed server data becomes an empty object; the parse error is
				// logged and the method returns "".
				parseServerData: {
					if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(serverData)) {
						try {
							gppServerData = new JSONObject(serverData);
							break parseServerData;
						} catch (JSONException exc) {
							StorageHelper.logException("GPPStringHandlergetGppData failed :", exc, 6, "OneTrust");
						}
					}
					gppServerData = new JSONObject();
				}
				if (gppServerData.has("categoryIds")) {
					JSONObject categoryIds = gppServerData.getJSONObject("categoryIds");
					JSONObject general = new JSONObject();
					// general stays an empty object when missing or empty, so every optBoolean on
					// it reads false and MSPA and sensitive-data fields fall to 0.
					if ((gppServerData.has("general")) && (!JsonUtils.isEmpty(gppServerData.getJSONObject("general")))) {
						general = gppServerData.getJSONObject("general");
					}
					
					if (!JsonUtils.isEmpty(categoryIds)) {
						com.lansano.otpublishers.headless.Internal.profile.ConsentProfiles pc = new com.lansano.otpublishers.headless.Internal.profile.ConsentProfiles(1, context);
						String salePI = categoryIds.optString("salePI");
						String targetedAd = categoryIds.optString("targetedAd");
						// sharingNotice is 1 when either salePI or targetedAd passes pc.f. The two
						// following notice flags apply the same test to each category separately.
						int sharingNotice = !pc.f(salePI) && !pc.f(targetedAd) ? 0 : 1;
						int saleOptOutNotice = pc.f(categoryIds.optString("salePI")) ? 1 : 0;
						int targetingAdNotice = pc.f(categoryIds.optString("targetedAd")) ? 1 : 0;
						// Opt-out values come from pc.a per category id. A missing id reaches pc.a
						// as "", because optString returns "" for absent keys.
						int saleOptOut = pc.a(salePI);
						int targetOptOut = pc.a(targetedAd);
						int knownChildApplicable = pc.a(categoryIds.optString("knownChildSell"));
						int race;
						int religion;
						int health;
						int sexualOrientation;
						int immigration;
						int genetic;
						int biometric;
						// Unless sensitiveDataProcessApplicable is true, all seven sensitive
						// categories are 0 and the category ids are not consulted.
						if (general.optBoolean("sensitiveDataProcessApplicable")) {
							race = pc.a(categoryIds.optString("race"));
							religion = pc.a(categoryIds.optString("religion"));
							health = pc.a(categoryIds.optString("health"));
							sexualOrientation = pc.a(categoryIds.optString("sexualOrientation"));
							immigration = pc.a(categoryIds.optString("immigration"));
							genetic = pc.a(categoryIds.optString("genetic"));
							biometric = pc.a(categoryIds.optString("biometric"));
						} else {
							biometric = 0;
							sexualOrientation = 0;
							immigration = 0;
							genetic = 0;
							race = 0;
							religion = 0;
							health = 0;
						}
						
						// CPA uses seven slots, sdp1 to sdp7, holding race, religion, health,
						// sexual orientation, immigration, genetic and biometric in that order,
						// and the same name list sets their order in twoBitFields.
						HashMap sensitiveData = new HashMap<>();
						MapUtils.putPair(race, sensitiveData, "sdp1", religion, "sdp2");
						MapUtils.putPair(health, sensitiveData, "sdp3", sexualOrientation, "sdp4");
						MapUtils.putPair(immigration, sensitiveData, "sdp5", genetic, "sdp6");
						sensitiveData.put("sdp7", biometric);
						
						StringBuilder sensitiveDataOptOut = com.lansano.otpublishers.headless.Internal.profile.ConsentProfiles.twoBitFields(sensitiveData,
								new String[]{"sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7"});
						// mspaCovered mirrors isMSPAEnabled. The mode fields are set only when
						// MSPA is on and mspaOptionMode is non-empty: exactly "Opt-Out" marks the
						// opt-out mode, and any other non-empty text marks the service-provider
						// mode. Otherwise both stay 0.
						boolean isMSPAEnabled = general.optBoolean("isMSPAEnabled");
						int mspaCovered = com.lansano.otpublishers.headless.Internal.profile.ConsentProfiles.yesNoValue(isMSPAEnabled);
						String optionMode;
						int mspaServiceProvMode;
						int mspaOptOutMode;
						if (isMSPAEnabled
								&& !com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(optionMode = general.optString("mspaOptionMode"))) {
							boolean optOut = "Opt-Out".equals(optionMode);
							mspaOptOutMode = com.lansano.otpublishers.headless.Internal.profile.ConsentProfiles.yesNoValue(optOut);
							mspaServiceProvMode = com.lansano.otpublishers.headless.Internal.profile.ConsentProfiles.yesNoValue(!optOut);
						} else {
							mspaOptOutMode = 0;
							mspaServiceProvMode = 0;
						}
						
						// Version gets a second argument of 6, where every other field gets 2. The
						// order array, not the HashMap, fixes the output sequence, which places
						// sensitiveDataOptOut before knownChildApplicable.
						HashMap cpaData = new HashMap<>();
						cpaData.put("Version", com.lansano.otpublishers.headless.gpp.b_2.a(1, 6));
						cpaData.put("sharingNotice", com.lansano.otpublishers.headless.gpp.b_2.a(sharingNotice, 2));
						cpaData.put("saleOptOutNotice", com.lansano.otpublishers.headless.gpp.b_2.a(saleOptOutNotice, 2));
						cpaData.put("targetingAdNotice", com.lansano.otpublishers.headless.gpp.b_2.a(targetingAdNotice, 2));
						cpaData.put("saleOptOut", com.lansano.otpublishers.headless.gpp.b_2.a(saleOptOut, 2));
						cpaData.put("targetOptOut", com.lansano.otpublishers.headless.gpp.b_2.a(targetOptOut, 2));
						cpaData.put("knownChildApplicable", com.lansano.otpublishers.headless.gpp.b_2.a(knownChildApplicable, 2));
						cpaData.put("sensitiveDataOptOut", sensitiveDataOptOut.toString());
						cpaData.put("mspaCovered", com.lansano.otpublishers.headless.gpp.b_2.a(mspaCovered, 2));
						cpaData.put("mspaOptOutMode", com.lansano.otpublishers.headless.gpp.b_2.a(mspaOptOutMode, 2));
						cpaData.put("mspaServiceProvMode", com.lansano.otpublishers.headless.gpp.b_2.a(mspaServiceProvMode, 2));
						gppData = com.lansano.otpublishers.headless.gpp.GppBase64.encode(CmpHelper.joinFields(cpaData,
								new String[]{"Version", "sharingNotice", "saleOptOutNotice", "targetingAdNotice",
										"saleOptOut", "targetOptOut", "sensitiveDataOptOut", "knownChildApplicable",
										"mspaCovered", "mspaOptOutMode", "mspaServiceProvMode"}));
					}
				}
				
				return gppData;
			}
			
			// UCPA layout: the same steps as the CPA branch, with eight sensitive slots in a
			// different order and an extra sensitiveDataProcessingNotice field.
			default: {
				Context context = this.context;
				SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
				OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");
				boolean useCmp = ConsentUtils.useCmpDefaultUser;
				String gppData = "";
				SharedPreferences activePreference = null;
				SharedPreferences cmpPreference;
				int isMultiProfileEnabled;
				resolveProfile: {
					if (useCmp) {
						SharedPreferences defaultPreference = (useCmp
								? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
								: new c_2(0, context, "OTT_DEFAULT_USER")).b();
						if (p_2.v(Boolean.FALSE, defaultPreference, "OT_ENABLE_MULTI_PROFILE")) {
							String activeProfile = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
							OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfile);
							cmpPreference = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfile, 0);
							isMultiProfileEnabled = 1;
							break resolveProfile;
						}
					}
					SharedPreferences defaultPreference = (ConsentUtils.useCmpDefaultUser
							? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
							: new c_2(0, context, "OTT_DEFAULT_USER")).b();
					if (p_2.v(Boolean.FALSE, defaultPreference, "OT_ENABLE_MULTI_PROFILE")) {
						String activeProfile = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						activePreference = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfile, 1);
						isMultiProfileEnabled = 1;
						cmpPreference = null;
					} else {
						isMultiProfileEnabled = 0;
						cmpPreference = null;
					}
				}
				new ContextTask(12, context);
				if (ConsentUtils.useCmpDefaultUser && isMultiProfileEnabled != 0) {
					sharedPreferences = cmpPreference;
				} else if (isMultiProfileEnabled != 0) {
					sharedPreferences = activePreference;
				}
				String serverData = sharedPreferences.getString("OT_GPP_SERVER_DATA", "");
				JSONObject gppServerData;
				parseServerData: {
					if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(serverData)) {
						try {
							gppServerData = new JSONObject(serverData);
							break parseServerData;
						} catch (JSONException exc) {
							StorageHelper.logException("GPPStringHandlergetGppData failed :", exc, 6, "OneTrust");
						}
					}
					gppServerData = new JSONObject();
				}
				if (gppServerData.has("categoryIds")) {
					JSONObject categoryIds = gppServerData.getJSONObject("categoryIds");
					JSONObject general = new JSONObject();
					if ((gppServerData.has("general")) && (!JsonUtils.isEmpty(gppServerData.getJSONObject("general")))) {
						general = gppServerData.getJSONObject("general");
					}
					
					if (!JsonUtils.isEmpty(categoryIds)) {
						com.lansano.otpublishers.headless.Internal.profile.ConsentProfiles pc = new com.lansano.otpublishers.headless.Internal.profile.ConsentProfiles(1, context);
						String salePI = categoryIds.optString("salePI");
						String targetedAd = categoryIds.optString("targetedAd");
						int sharingNotice = !pc.f(salePI) && !pc.f(targetedAd) ? 0 : 1;
						int saleOptOutNotice = pc.f(categoryIds.optString("salePI")) ? 1 : 0;
						int targetingAdNotice = pc.f(categoryIds.optString("targetedAd")) ? 1 : 0;
						int saleOptOut = pc.a(salePI);
						int targetOptOut = pc.a(targetedAd);
						int knownChildApplicable = pc.a(categoryIds.optString("knownChildSell"));
						int race;
						int religion;
						int sexualOrientation;
						int health;
						int genetic;
						int geolocation;
						int immigration;
						int biometric;
						if (general.optBoolean("sensitiveDataProcessApplicable")) {
							race = pc.a(categoryIds.optString("race"));
							religion = pc.a(categoryIds.optString("religion"));
							sexualOrientation = pc.a(categoryIds.optString("sexualOrientation"));
							immigration = pc.a(categoryIds.optString("immigration"));
							health = pc.a(categoryIds.optString("health"));
							genetic = pc.a(categoryIds.optString("genetic"));
							biometric = pc.a(categoryIds.optString("biometric"));
							geolocation = pc.a(categoryIds.optString("geolocation"));
						} else {
							geolocation = 0;
							immigration = 0;
							biometric = 0;
							health = 0;
							genetic = 0;
							race = 0;
							religion = 0;
							sexualOrientation = 0;
						}
						
						// Eight slots, sdp1 to sdp8: race, religion, sexual orientation,
						// immigration, health, genetic, biometric and geolocation. Health and
						// sexual orientation sit in different slots than in the CPA branch.
						HashMap sensitiveData = new HashMap<>();
						MapUtils.putPair(race, sensitiveData, "sdp1", religion, "sdp2");
						MapUtils.putPair(sexualOrientation, sensitiveData, "sdp3", immigration, "sdp4");
						MapUtils.putPair(health, sensitiveData, "sdp5", genetic, "sdp6");
						MapUtils.putPair(biometric, sensitiveData, "sdp7", geolocation, "sdp8");
						StringBuilder sensitiveDataOptOut = com.lansano.otpublishers.headless.Internal.profile.ConsentProfiles.twoBitFields(sensitiveData,
								new String[]{"sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7", "sdp8"});
						
						// Derived from the rendered opt-out text rather than from server data: any
						// '1' character in it sets the notice to 1, otherwise it is 0.
						int sensitiveDataProcessingNotice = sensitiveDataOptOut.toString().contains("1") ? 1 : 0;
						
						boolean isMSPAEnabled = general.optBoolean("isMSPAEnabled");
						int mspaCovered = com.lansano.otpublishers.headless.Internal.profile.ConsentProfiles.yesNoValue(isMSPAEnabled);
						String optionMode;
						int mspaOptOutMode;
						int mspaServiceProvMode;
						if (isMSPAEnabled
								&& !com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(optionMode = general.optString("mspaOptionMode"))) {
							boolean optOut = "Opt-Out".equals(optionMode);
							mspaOptOutMode = com.lansano.otpublishers.headless.Internal.profile.ConsentProfiles.yesNoValue(optOut);
							mspaServiceProvMode = com.lansano.otpublishers.headless.Internal.profile.ConsentProfiles.yesNoValue(!optOut);
						} else {
							mspaServiceProvMode = 0;
							mspaOptOutMode = 0;
						}
						
						HashMap cpaData = new HashMap<>();
						cpaData.put("Version", com.lansano.otpublishers.headless.gpp.b_2.a(1, 6));
						cpaData.put("sharingNotice", com.lansano.otpublishers.headless.gpp.b_2.a(sharingNotice, 2));
						cpaData.put("saleOptOutNotice", com.lansano.otpublishers.headless.gpp.b_2.a(saleOptOutNotice, 2));
						cpaData.put("targetingAdNotice", com.lansano.otpublishers.headless.gpp.b_2.a(targetingAdNotice, 2));
						cpaData.put("sensitiveDataProcessingNotice", com.lansano.otpublishers.headless.gpp.b_2.a(sensitiveDataProcessingNotice, 2));
						cpaData.put("saleOptOut", com.lansano.otpublishers.headless.gpp.b_2.a(saleOptOut, 2));
						cpaData.put("targetOptOut", com.lansano.otpublishers.headless.gpp.b_2.a(targetOptOut, 2));
						cpaData.put("knownChildApplicable", com.lansano.otpublishers.headless.gpp.b_2.a(knownChildApplicable, 2));
						cpaData.put("sensitiveDataOptOut", sensitiveDataOptOut.toString());
						cpaData.put("mspaCovered", com.lansano.otpublishers.headless.gpp.b_2.a(mspaCovered, 2));
						cpaData.put("mspaOptOutMode", com.lansano.otpublishers.headless.gpp.b_2.a(mspaOptOutMode, 2));
						cpaData.put("mspaServiceProvMode", com.lansano.otpublishers.headless.gpp.b_2.a(mspaServiceProvMode, 2));
						// The order array inserts sensitiveDataProcessingNotice right after
						// targetingAdNotice; otherwise it follows the CPA ordering.
						gppData = com.lansano.otpublishers.headless.gpp.GppBase64.encode(CmpHelper.joinFields(cpaData,
								new String[]{"Version", "sharingNotice", "saleOptOutNotice", "targetingAdNotice",
										"sensitiveDataProcessingNotice", "saleOptOut", "targetOptOut",
										"sensitiveDataOptOut", "knownChildApplicable", "mspaCovered", "mspaOptOutMode",
										"mspaServiceProvMode"}));
					}
				}
				
				return gppData;
			}
		}
	}
	
	/**
	 * Runs the upgrade steps when OT_SDK_VERSION_CODE is absent or lower than the packaged
	 * ot_sdk_version_code, then always calls runByTaskType. The new code is stored only when every
	 * step succeeds, so a failure makes the next call retry all pending steps. Errors inside the
	 * steps are logged, not thrown.
	 */
	public void handleSdkUpgrade() {
		Context context = this.context;
		int restoreCmpDefaultUser = 0;
		SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
		upgrade: {
			// Example: a stored 202310100 with a packaged 202402100 runs only the GPP copy and
			// upgradeCmpData. An absent key reads as 0 and runs every step.
			if (!sharedPreferences.contains("OT_SDK_VERSION_CODE")
					|| Long.parseLong(context.getString(R.string.ot_sdk_version_code))
					> sharedPreferences.getLong("OT_SDK_VERSION_CODE", 0L)) {
				Exception error;
				failed: {
					int cmpDefaultUserWasSet;
					// the upgrade steps run against the non-CMP default user
					if (ConsentUtils.useCmpDefaultUser) {
						// The static flag is cleared for the first group of steps and set back to
						// true once they succeed or fail. upgradeCmpData and the version write
						// therefore run with it already restored.
						ConsentUtils.useCmpDefaultUser = false;
						cmpDefaultUserWasSet = 1;
					} else {
						cmpDefaultUserWasSet = 0;
					}
					SharedPreferences upgradePreferences;
					long versionCode;
					long storedVersionCode;
					try {
						upgradePreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
						versionCode = Long.parseLong(context.getString(R.string.ot_sdk_version_code));
						storedVersionCode = upgradePreferences.getLong("OT_SDK_VERSION_CODE", 0L);
						// Below 63500, a type-1 identifier (1 is also the default when unset)
						// seeds OT_GENERIC_PROFILE_IDENTIFIER if none exists, and then the profile
						// is created.
						if (storedVersionCode < 63500L) {
							if (1 == upgradePreferences.getInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE", 1)) {
								String dsid = upgradePreferences.getString("OTT_DATA_SUBJECT_IDENTIFIER", null);
								if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(dsid)
										&& !upgradePreferences.contains("OT_GENERIC_PROFILE_IDENTIFIER")) {
									(ConsentUtils.useCmpDefaultUser ? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
											: new c_2(0, context, "OTT_DEFAULT_USER")).b().edit()
											.putString("OT_GENERIC_PROFILE_IDENTIFIER", dsid).apply();
								}
							}
							// Runs with useCmpDefaultUser false, so every store it resolves is
							// based on the OTT_DEFAULT_USER files.
							createProfileOnUpgrade(upgradePreferences);
						}
						// The stack key rename also requires stored IAB data, as reported by
						// ConsentSession.hasIabData.
						if (storedVersionCode < 202310100L && new ConsentSession(13, context).hasIabData()) {
							migrateNonStandardStacks();
						}
						if (storedVersionCode < 202402100L) {
							migrateGppData(upgradePreferences);
						}
						if (cmpDefaultUserWasSet != 0) {
							ConsentUtils.useCmpDefaultUser = true;
						} else {
							restoreCmpDefaultUser = cmpDefaultUserWasSet;
						}
					} catch (Exception e) {
						error = e;
						restoreCmpDefaultUser = cmpDefaultUserWasSet;
						break failed;
					}
					try {
						if (storedVersionCode < 202507100L) {
							ConsentUtils.upgradeCmpData(context);
						}
						OTLogger.b(3, "OTSDKUpgrade", "Setting SDK version code = " + versionCode);
						// Written last, so any earlier exception keeps the old code and the gated
						// steps run again on the next call.
						upgradePreferences.edit().putLong("OT_SDK_VERSION_CODE", versionCode).apply();
						break upgrade;
					} catch (Exception e) {
						error = e;
					}
				}
				// Restores the CMP flag only when the first group failed; after a failure in the
				// second group it was already restored.
				if (restoreCmpDefaultUser != 0) {
					ConsentUtils.useCmpDefaultUser = true;
				}
				p_2.q("Error on handleSDKUpgradeIfNeeded,Error = ", error, 6, "OTSDKExceptions");
			}
		}
		
		try {
			// Runs whether or not an upgrade happened. A JSONException, which only case 3 can
			// raise, is logged here rather than thrown.
			runByTaskType();
		} catch (JSONException e) {
			OTLogger.b(6, "OneTrust", "Error on handling upgrade case for multiprofile file name change.");
		}
	}
	
	/**
	 * Copies OT_GPP_DATA_BACKUP and OT_GPP_IS_ENABLED from the given preferences into the active
	 * profile's file. A key is copied only when present in the source and absent in the target, so
	 * existing profile values are never overwritten.
	 */
	public void migrateGppData(SharedPreferences sharedPreferences) {
		boolean useCmp = ConsentUtils.useCmpDefaultUser;
		Context context = this.context;
		String activeProfileId = (useCmp ? new c_2(0, context, ".OT_CMP_DEFAULT_USER") : new c_2(0, context, "OTT_DEFAULT_USER")).b().getString("OT_ACTIVE_PROFILE_ID", "");
		// Without an active profile id there is no target file, so nothing is copied.
		if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(activeProfileId)) {
			return;
		}
		
		String profileId = activeProfileId.toLowerCase(Locale.US);
		StringBuilder builder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
		com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(context);
		String fileId = profileHelper.n(profileId);
		SharedPreferences profilePreferences = p_2.f(builder, fileId == null ? profileHelper.o() : fileId, context, 0);
		SharedPreferences.Editor editor = profilePreferences.edit();
		boolean changed = false;
		if (sharedPreferences.contains("OT_GPP_DATA_BACKUP") && !profilePreferences.contains("OT_GPP_DATA_BACKUP")) {
			editor.putString("OT_GPP_DATA_BACKUP", sharedPreferences.getString("OT_GPP_DATA_BACKUP", ""));
			changed = true;
		}
		
		if (sharedPreferences.contains("OT_GPP_IS_ENABLED") && !profilePreferences.contains("OT_GPP_IS_ENABLED")) {
			editor.putBoolean("OT_GPP_IS_ENABLED", sharedPreferences.getBoolean("OT_GPP_IS_ENABLED", false));
			changed = true;
		}
		
		// apply runs only when at least one key was copied, so an unchanged file is not rewritten.
		if (changed) {
			editor.apply();
		}
	}
	
	/**
	 * Broadcasts only the changed keys that also appear in the OT_GROUP_ID_OBJECT JSON of the
	 * resolved store. The raw int is sent, with no 2-to-1 mapping as in broadcastStatuses. A
	 * missing group object sends nothing; a parse error or a non-int value stops the loop and is
	 * logged.
	 */
	public void broadcastGroupChanges(JSONObject changedConsents) {
		Context context = this.context;
		// Set to 1 when a multi-profile store was chosen; it drives the store swap below, as
		// multiProfileEnabled does in the other methods.
		int someFlag = 0;
		SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
		OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");
		boolean useCmp = ConsentUtils.useCmpDefaultUser;
		SharedPreferences profilePreferences = null;
		SharedPreferences cmpProfilePreferences;
		resolveDefaultUser: {
			if (useCmp) {
				SharedPreferences defaultPreferences = (useCmp
						? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
						: new c_2(0, context, "OTT_DEFAULT_USER")).b();
				if (p_2.v(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
					String activeProfile = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
					OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfile);
					cmpProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfile, 0);
					someFlag = 1;
					break resolveDefaultUser;
				}
			}
			SharedPreferences defaultPreferences = (ConsentUtils.useCmpDefaultUser
					? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
					: new c_2(0, context, "OTT_DEFAULT_USER")).b();
			if (p_2.v(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
				String activeProfile = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
				profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfile, 1);
				someFlag = 1;
				cmpProfilePreferences = null;
			} else {
				cmpProfilePreferences = null;
			}
		}
		
		if (ConsentUtils.useCmpDefaultUser && someFlag != 0) {
			sharedPreferences = cmpProfilePreferences;
		} else if (someFlag != 0) {
			sharedPreferences = profilePreferences;
		}
		
		String groupIdObject = sharedPreferences.getString("OT_GROUP_ID_OBJECT", "");
		if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(groupIdObject)) {
			return;
		}
		
		try {
			JSONObject groupIdObjectJson = new JSONObject(groupIdObject);
			Iterator<String> keys = changedConsents.keys();
			
			while (keys.hasNext()) {
				String key = keys.next();
				int value = changedConsents.getInt(key);
				if (groupIdObjectJson.has(key)) {
					sendConsentBroadcast(value, key);
				}
			}
		} catch (JSONException e) {
			OTLogger.b(6, "OTConsentChanges", "error in broadcasting status. err = " + e.getMessage() + " changedConsents = " + changedConsents.toString());
		}
	}
	
	/**
	 * Wires a RuntimeComponent from providers. storeProvider is shared as the store and guard of
	 * SchedulerFactory, fills three slots of uploaderFactory and is given twice to the
	 * initializer. The ConsentSession work scheduler feeds all three of those, and the runtime
	 * provider combines them. CachedProvider.of wraps the executor, backend, config, store and
	 * runtime providers.
	 */
	public RuntimeComponent buildComponent() {
		Context context = this.context;
		// Checked before any provider is created, so a missing context fails fast instead of
		// inside a provider later.
		if (context == null) {
			throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
		}
		RuntimeComponent component = new RuntimeComponent();
		component.executorProvider = CachedProvider.of(ExecutorSource.INSTANCE);
		InstanceProvider contextInstance = new InstanceProvider(5, context);
		component.contextProvider = contextInstance;
		InstanceProvider wrappedContext = new InstanceProvider(4, contextInstance);
		// The backend StatusUpdater receives both the plain context instance and the
		// InstanceProvider built from it.
		component.backendProvider = CachedProvider.of(new StatusUpdater(contextInstance, 3, wrappedContext));
		InstanceProvider contextProvider = component.contextProvider;
		component.schemaProvider = new ContextFactory(8, contextProvider);
		ValueProvider configProvider = CachedProvider.of(new ConfigFactory(4, contextProvider));
		ContextFactory schemaProvider = component.schemaProvider;
		// The store combines the schema factory with the cached config provider; both use the same
		// context provider.
		ValueProvider storeProvider = CachedProvider.of(new CombinedFactory(schemaProvider, 4, configProvider));
		component.storeProvider = storeProvider;
		JsonUtils clockSource = new JsonUtils(4);
		InstanceProvider appContextProvider = component.contextProvider;
		ConsentSession workScheduler = new ConsentSession(appContextProvider, storeProvider, clockSource, 6);
		ValueProvider executorProvider = component.executorProvider;
		ValueProvider backendProvider = component.backendProvider;
		SchedulerFactory schedulerFactory = new SchedulerFactory();
		schedulerFactory.executorProvider = executorProvider;
		schedulerFactory.backendProvider = backendProvider;
		schedulerFactory.workSchedulerProvider = workScheduler;
		schedulerFactory.storeProvider = storeProvider;
		schedulerFactory.guardProvider = storeProvider;
		com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2 uploaderFactory = new com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2();
		uploaderFactory.a_2 = appContextProvider;
		uploaderFactory.b = backendProvider;
		uploaderFactory.c = storeProvider;
		uploaderFactory.d = workScheduler;
		uploaderFactory.e = executorProvider;
		uploaderFactory.f = storeProvider;
		uploaderFactory.g = storeProvider;
		y_2 initializerFactory = new y_2(executorProvider, storeProvider, workScheduler, storeProvider);
		component.runtimeProvider = CachedProvider.of(new ConsentSession(schedulerFactory, uploaderFactory, initializerFactory, 4));
		return component;
	}
	
	/**
	 * Renames the TCF and the GPP TCF EU v2 UseNonStandardStacks int keys to UseNonStandardTexts
	 * in the app's default shared preferences and keeps the value. A missing key is left alone,
	 * and each rename is applied separately.
	 */
	public void migrateNonStandardStacks() {
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = defaultSharedPreferences.edit();
		if (defaultSharedPreferences.contains("IABTCF_UseNonStandardStacks")) {
			OTLogger.b(3, "UpgradeHelper", "Migrating IABTCF_USENONSTANDARDSTACKS - > IABTCF_USENONSTANDARDTEXTS");
			int value = defaultSharedPreferences.getInt("IABTCF_UseNonStandardStacks", 0);
			// Removal and the new key share one editor and one apply, so both changes are
			// committed together.
			editor.remove("IABTCF_UseNonStandardStacks");
			editor.putInt("IABTCF_UseNonStandardTexts", value);
			editor.apply();
		}
		if (defaultSharedPreferences.contains("IABGPP_TCFEU2_UseNonStandardStacks")) {
			OTLogger.b(3, "UpgradeHelper", "Migrating IAB_GPP_USENONSTANDARDSTACKS - > IAB_GPP_USENONSTANDARDTEXTS");
			int value = defaultSharedPreferences.getInt("IABGPP_TCFEU2_UseNonStandardStacks", 0);
			editor.remove("IABGPP_TCFEU2_UseNonStandardStacks");
			editor.putInt("IABGPP_TCFEU2_UseNonStandardTexts", value);
			editor.apply();
		}
	}
	
	/**
	 * Sends every key with its int value unchanged. Any exception, including a null argument or a
	 * non-int value, ends the loop and is logged, so the remaining keys are not sent.
	 */
	public void broadcastChanges(JSONObject changedConsents) {
		try {
			Iterator<String> keys = changedConsents.keys();
			
			while (keys.hasNext()) {
				String key = keys.next();
				sendConsentBroadcast(changedConsents.getInt(key), key);
			}
		} catch (Exception e) {
			ErrorLogger.log(e, "Send Broadcasts Failed ", "Error : ");
		}
	}
	
	/**
	 * Returns true only when OT_PROFILE_DATA in the resolved store has a "fetch" object with a
	 * "preferences" array that exists and is empty. Missing data, no "fetch", no "preferences"
	 * key, a non-empty array or a parse error all give false.
	 */
	public boolean isNewUserProfile() {
		Context context = this.context;
		SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
		OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");
		boolean useCmp = ConsentUtils.useCmpDefaultUser;
		SharedPreferences cmpProfilePreferences = null;
		int multiProfileEnabled;
		SharedPreferences profilePreferences;
		resolveDefaultUser: {
			if (useCmp) {
				SharedPreferences settings = (useCmp
						? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
						: new c_2(0, context, "OTT_DEFAULT_USER")).b();
				if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
					String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
					OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
					cmpProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences,
							activeProfileId, 0);
					multiProfileEnabled = 1;
					profilePreferences = null;
					break resolveDefaultUser;
				}
			}
			SharedPreferences settings = (ConsentUtils.useCmpDefaultUser
					? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
					: new c_2(0, context, "OTT_DEFAULT_USER")).b();
			if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
				String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
				profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences,
						activeProfileId, 1);
				multiProfileEnabled = 1;
			} else {
				multiProfileEnabled = 0;
				profilePreferences = null;
			}
		}
		SharedPreferences cmpUserPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
				.concat(".OT_CMP_DEFAULT_USER"), 0);
		boolean useCmpForCmpUser = ConsentUtils.useCmpDefaultUser;
		resolveCmpUser: {
			if (useCmpForCmpUser) {
				SharedPreferences settings = (useCmpForCmpUser
						? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
						: new c_2(0, context, "OTT_DEFAULT_USER")).b();
				if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
					String activeProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
					StringBuilder builder = p_2.logAndStartBuilder(3, "activeprofileId = ", activeProfileId, "OTCMP",
							"com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
					com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(context);
					String fileId = profileHelper.n(activeProfileId);
					SharedPreferences profileFile = p_2.f(builder, fileId == null ? profileHelper.o() : fileId, context, 0);
					new com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferencePair(cmpUserPreferences, profileFile);
					break resolveCmpUser;
				}
			}
			SharedPreferences settings = (ConsentUtils.useCmpDefaultUser
					? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
					: new c_2(0, context, "OTT_DEFAULT_USER")).b();
			if (p_2.v(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
				String activeProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
				StringBuilder builder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
				com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds profileHelper = new com.lansano.otpublishers.headless.Internal.profile.ProfileFileIds(context);
				String fileId = profileHelper.n(activeProfileId);
				SharedPreferences profileFile = p_2.f(builder, fileId == null ? profileHelper.o() : fileId, context, 0);
				new com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferencePair(cmpUserPreferences, profileFile);
			}
		}
		JSONObject profileData;
		readProfileData: {
			try {
				if (ConsentUtils.useCmpDefaultUser && multiProfileEnabled != 0) {
					sharedPreferences = cmpProfilePreferences;
				} else if (multiProfileEnabled != 0) {
					sharedPreferences = profilePreferences;
				}
				// Read from the swapped store. Empty or malformed JSON falls back to an empty
				// object, which has no "fetch" key.
				String profileDataString = sharedPreferences.getString("OT_PROFILE_DATA", "");
				if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(profileDataString)) {
					profileData = new JSONObject(profileDataString);
					break readProfileData;
				}
			} catch (JSONException e) {
				p_2.r("error while getting profile data json, err: ", e, 6, "OneTrust");
			}
			profileData = new JSONObject();
		}
		// a fetch result without any preferences means the profile is new
		boolean newUser;
		if (profileData.has("fetch")) {
			try {
				JSONObject fetchData = profileData.getJSONObject("fetch");
				if (fetchData.has("preferences") && fetchData.getJSONArray("preferences").length() == 0) {
					newUser = true;
				} else {
					newUser = false;
				}
			} catch (JSONException e) {
				OTLogger.b(6, "authenticatedConsentFlow", "Error on parsing profile data.");
				newUser = false;
			}
		} else {
			newUser = false;
		}
		FlagLogger.log(3, "New user profile flow = ", "authenticatedConsentFlow", newUser);
		return newUser;
	}
	
	/**
	 * Sends one UCP broadcast per top-level key, using the key as the action and its nested object
	 * as the payload. Empty input or a null names array sends nothing. A value that is not a JSON
	 * object stops the loop, and the error is logged.
	 */
	public void broadcastUcpChanges(JSONObject changedConsents) {
		if (JsonUtils.isEmpty(changedConsents)) {
			return;
		}
		
		JSONArray consentArray = changedConsents.names();
		if (consentArray == null) {
			return;
		}
		
		try {
			for (int i = 0; i < consentArray.length(); i++) {
				// names() gives the keys in the object's own iteration order, so broadcasts go out
				// in that order.
				String key = consentArray.getString(i);
				sendUcpBroadcast(key, changedConsents.getJSONObject(key));
			}
		} catch (JSONException e) {
			p_2.logError("UCP: Failed to broadcast UCP consent changes,", e, "OTConsentChanges");
		}
	}
	
	/**
	 * taskType selects the runByTaskType branch: 2 runs the authenticated consent flow, 3 builds
	 * the multi-profile file map, 4 builds the CPA (Colorado) GPP string, and anything else builds
	 * the UCPA string. It also selects the getGppString variant.
	 */
	public ConsentFlowHandler(int taskType, Context context) {
		this.taskType = taskType;
		this.context = context;
	}
}
