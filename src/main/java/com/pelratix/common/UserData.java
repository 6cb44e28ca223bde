/*
 * Plain holder for the logged-in user's session values, set and read field by field with no
 * checks; each field stays null until set. GameSdk reads accessToken, id and platUid from it after
 * a successful login.
 */
package com.pelratix.common;

public class UserData
{
	/**
	 * GameSdk returns this for extra value type 101 (OPENID).
	 */
	private String id;
	private String platUid;
	private String name;
	private String photo;
	private String ticket;
	/**
	 * GameSdk returns this for extra value type 102 (INFO).
	 */
	private String accessToken;
	private String serverId;
	private String associatedId;

	public String getAccessToken()
	{
		return accessToken;
	}

	public String getAssociatedId()
	{
		return associatedId;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getPhoto()
	{
		return photo;
	}

	public String getPlatUid()
	{
		return platUid;
	}

	public String getServerId()
	{
		return serverId;
	}

	public String getTicket()
	{
		return ticket;
	}

	public void setAccessToken(String accessToken)
	{
		this.accessToken = accessToken;
	}

	public void setAssociatedId(String associatedId)
	{
		this.associatedId = associatedId;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setPhoto(String photo)
	{
		this.photo = photo;
	}

	public void setPlatUid(String platUid)
	{
		this.platUid = platUid;
	}

	public void setServerId(String serverId)
	{
		this.serverId = serverId;
	}

	public void setTicket(String ticket)
	{
		this.ticket = ticket;
	}
}
