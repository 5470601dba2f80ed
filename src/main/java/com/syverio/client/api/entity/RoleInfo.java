package com.syverio.client.api.entity;

/**
 * The game's role, handed to the role hooks.
 */
public class RoleInfo {
}
