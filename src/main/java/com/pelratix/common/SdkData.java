/*
 * Configuration for the channel SDK layer: fixed fields for channel, game identity, URLs,
 * orientation and debug flag, plus a free-form JSONObject whose keys are read through typed
 * getters. Those getters wrap org.json lookups and turn a JSONException, such as a missing key or
 * a value of the wrong type, into an unchecked RuntimeException after printing the stack trace.
 */
package com.pelratix.common;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkData
{
	private String channel;
	private String subChannel;
	private String gameId;
	private String gameKey;
	private boolean landScape;
	private String payRequestUrl;
	private String payCallbackUrl;
	private String loginUrl;
	private boolean debug;

	private JSONObject params;

	/**
	 * Requires setParams first: params starts null, so calling any typed getter before then throws
	 * NullPointerException instead of the wrapped exception.
	 */
	public Boolean getBoolean(String key)
	{
		try
		{
			return params.getBoolean(key);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public String getChannel()
	{
		return channel;
	}

	public boolean getDebug()
	{
		return debug;
	}

	public String getGameId()
	{
		return gameId;
	}

	public String getGameKey()
	{
		return gameKey;
	}

	/**
	 * org.json coerces where it can, so a numeric string such as "42" still yields 42; a
	 * non-numeric value throws.
	 */
	public int getInt(String key)
	{
		try
		{
			return params.getInt(key);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public String getLoginUrl()
	{
		return loginUrl;
	}

	public long getLong(String key)
	{
		try
		{
			return params.getLong(key);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public Object getObject(String key)
	{
		try
		{
			return params.get(key);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the stored object itself rather than a copy, so edits made through it change what
	 * the typed getters return.
	 */
	public JSONObject getParams()
	{
		return params;
	}

	public String getPayCallbackUrl()
	{
		return payCallbackUrl;
	}

	public String getPayRequestUrl()
	{
		return payRequestUrl;
	}

	public String getString(String key)
	{
		try
		{
			return params.getString(key);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public String getSubChannel()
	{
		return subChannel;
	}

	public boolean isLandScape()
	{
		return landScape;
	}

	public void setChannel(String channel)
	{
		this.channel = channel;
	}

	public void setDebug(boolean debug)
	{
		this.debug = debug;
	}

	public void setGameId(String gameId)
	{
		this.gameId = gameId;
	}

	public void setGameKey(String gameKey)
	{
		this.gameKey = gameKey;
	}

	public void setLandScape(boolean landScape)
	{
		this.landScape = landScape;
	}

	public void setLoginUrl(String loginUrl)
	{
		this.loginUrl = loginUrl;
	}

	public void setParams(JSONObject params)
	{
		this.params = params;
	}

	public void setPayCallbackUrl(String payCallbackUrl)
	{
		this.payCallbackUrl = payCallbackUrl;
	}

	public void setPayRequestUrl(String payRequestUrl)
	{
		this.payRequestUrl = payRequestUrl;
	}

	public void setSubChannel(String subChannel)
	{
		this.subChannel = subChannel;
	}
}
