/*
 * Converts RootInfo and its TeamInfo and UserInfo subtypes to and from JSON, using Jackson's
 * generator and the BaseJsonParser. One class serves three singletons whose variant picks the
 * root, team or user handling in deserialize and serialize. Reading the root type is polymorphic:
 * a tag at the start of the object sends the rest to the team or user reader in collapsed mode,
 * while an untagged object becomes a plain RootInfo. Writing mirrors this, tagging subtypes and
 * leaving the plain type untagged. Checked exceptions leave through sneakyThrow.
 */
package app.dropbox;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonToken;

import parser.BaseJsonParser;
import serialization.JsonHelper;
import serialization.JsonProcessor;
import serialization.JsonSerializer;

public final class RootInfoSerializer extends JsonSerializer {
    public static final RootInfoSerializer rootSerializer = new RootInfoSerializer(0);
    public static final RootInfoSerializer teamSerializer = new RootInfoSerializer(1);
    public static final RootInfoSerializer userSerializer = new RootInfoSerializer(2);
    /**
     * 0 selects RootInfo handling and 1 TeamInfo; every other value selects UserInfo, since both
     * switches fall through to default.
     */
    public final int variant;

    public RootInfoSerializer(int variant) {
        super();
        this.variant = variant;
    }

    /**
     * collapsed true means the caller has already consumed the opening brace and tag and will
     * check the closing brace itself. false makes this method handle both.
     */
    public static RootInfo deserializeRootInfo(BaseJsonParser jsonParser, boolean collapsed) {
        try {
            String fieldName;
            String tag = null;
            if (!collapsed) {
                JsonHelper.expectStartObject(jsonParser);
                // A tag naming the plain type counts as no tag, so the field loop below reads the
                // object.
                tag = JsonSerializer.readTag(jsonParser);
                if ("".equals(tag)) {
                    tag = null;
                }
            }
            RootInfo rootInfo;
            if (tag != null) {
                if ("".equals(tag)) {
                    rootInfo = deserializeRootInfo(jsonParser, true);
                } else if ("team".equals(tag)) {
                    // The object is already open and its tag consumed, so the subtype reader is
                    // called collapsed, and this method still checks the closing brace at the end.
                    // For example, a team-tagged object with the three required strings comes back
                    // as a TeamInfo.
                    rootInfo = deserializeTeamInfo(jsonParser, true);
                } else {
                    if ("user".equals(tag)) {
                        rootInfo = deserializeUserInfo(jsonParser, true);
                    } else {
                        // An unknown tag fails at once instead of being read as a plain RootInfo.
                        throw new JsonParseException(com.google.android.gms.internal.ads.StringBuilders.concat("No subtype found that matches tag: \"", tag, "\"").toString(), jsonParser);
                    }
                }
            } else {
                String homeNamespaceId = null;
                String rootNamespaceId = null;
                // Loops while the parser sits on a field name. Each pass reads the name, steps
                // onto its value, reads it as a string and steps past it.
                while (jsonParser.currentToken == JsonToken.FIELD_NAME) {
                    fieldName = jsonParser.currentName();
                    jsonParser.nextToken();
                    if ("root_namespace_id".equals(fieldName)) {
                        // A repeated field keeps the last value read, since each match simply
                        // overwrites the variable.
                        rootNamespaceId = JsonHelper.readString(jsonParser);
                    } else if ("home_namespace_id".equals(fieldName)) {
                        homeNamespaceId = JsonHelper.readString(jsonParser);
                    } else {
                        // continue skips the nextToken below, so the loop relies on skipValue to
                        // leave the parser on the token after the ignored value. Unknown fields
                        // never fail the read.
                        JsonHelper.skipValue(jsonParser);
                        continue;
                    }
                    jsonParser.nextToken();
                }
                // Both ids are required and checked in this order, so when both are missing the
                // error names root_namespace_id.
                if (rootNamespaceId == null) {
                    throw new JsonParseException("Required field \"root_namespace_id\" missing.", jsonParser);
                }
                if (homeNamespaceId == null) {
                    throw new JsonParseException("Required field \"home_namespace_id\" missing.", jsonParser);
                }
                rootInfo = new RootInfo(rootNamespaceId, homeNamespaceId);
            }
            // Only the call that opened the object closes it; collapsed calls leave the end to
            // their caller.
            if (!collapsed) {
                JsonHelper.expectEndObject(jsonParser);
            }
            rootInfo.toJsonString();
            JsonProcessor.onDeserialized(rootInfo);
            return rootInfo;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Accepts an object whose tag, when read here, is team or null; any other tag fails. In
     * collapsed mode the caller already checked the tag, and tag stays null.
     */
    public static TeamInfo deserializeTeamInfo(BaseJsonParser jsonParser, boolean collapsed) {
        try {
            String tag = null;
            if (!collapsed) {
                JsonHelper.expectStartObject(jsonParser);
                tag = JsonSerializer.readTag(jsonParser);
                if ("team".equals(tag)) {
                    tag = null;
                }
            }
            if (tag != null) {
                throw new JsonParseException(com.google.android.gms.internal.ads.StringBuilders.concat("No subtype found that matches tag: \"", tag, "\"").toString(), jsonParser);
            }
            String rootNamespaceId = null;
            String homeNamespaceId = null;
            String homePath = null;
            // Same loop as in deserializeRootInfo, with home_path as a third string field. Unknown
            // fields are skipped and repeats keep the last value.
            while (jsonParser.currentToken == JsonToken.FIELD_NAME) {
                String fieldName = jsonParser.currentName();
                jsonParser.nextToken();
                if ("root_namespace_id".equals(fieldName)) {
                    rootNamespaceId = JsonHelper.readString(jsonParser);
                } else if ("home_namespace_id".equals(fieldName)) {
                    homeNamespaceId = JsonHelper.readString(jsonParser);
                } else if ("home_path".equals(fieldName)) {
                    homePath = JsonHelper.readString(jsonParser);
                } else {
                    JsonHelper.skipValue(jsonParser);
                    continue;
                }
                jsonParser.nextToken();
            }
            // All three fields are required. When several are missing, the first check in this
            // order names the error, root_namespace_id before home_path.
            if (rootNamespaceId == null) {
                throw new JsonParseException("Required field \"root_namespace_id\" missing.", jsonParser);
            }
            if (homeNamespaceId == null) {
                throw new JsonParseException("Required field \"home_namespace_id\" missing.", jsonParser);
            }
            if (homePath == null) {
                throw new JsonParseException("Required field \"home_path\" missing.", jsonParser);
            }
            TeamInfo teamInfo = new TeamInfo(rootNamespaceId, homeNamespaceId, homePath);
            // A collapsed call leaves the closing brace to deserializeRootInfo, which opened the
            // object.
            if (!collapsed) {
                JsonHelper.expectEndObject(jsonParser);
            }
            teamInfo.toJsonString();
            JsonProcessor.onDeserialized(teamInfo);
            return teamInfo;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the same two fields as the plain root type but accepts only a user tag or none, and
     * builds a UserInfo instead.
     */
    public static UserInfo deserializeUserInfo(BaseJsonParser jsonParser, boolean collapsed) {
        try {
            String tag = null;
            if (!collapsed) {
                JsonHelper.expectStartObject(jsonParser);
                tag = JsonSerializer.readTag(jsonParser);
                if ("user".equals(tag)) {
                    tag = null;
                }
            }
            if (tag != null) {
                throw new JsonParseException(com.google.android.gms.internal.ads.StringBuilders.concat("No subtype found that matches tag: \"", tag, "\"").toString(), jsonParser);
            }
            String homeNamespaceId = null;
            String rootNamespaceId = null;
            while (jsonParser.currentToken == JsonToken.FIELD_NAME) {
                String fieldName = jsonParser.currentName();
                jsonParser.nextToken();
                if ("root_namespace_id".equals(fieldName)) {
                    rootNamespaceId = JsonHelper.readString(jsonParser);
                } else if ("home_namespace_id".equals(fieldName)) {
                    homeNamespaceId = JsonHelper.readString(jsonParser);
                } else {
                    JsonHelper.skipValue(jsonParser);
                    continue;
                }
                jsonParser.nextToken();
            }
            if (rootNamespaceId == null) {
                throw new JsonParseException("Required field \"root_namespace_id\" missing.", jsonParser);
            }
            if (homeNamespaceId == null) {
                throw new JsonParseException("Required field \"home_namespace_id\" missing.", jsonParser);
            }
            UserInfo userInfo = new UserInfo(rootNamespaceId, homeNamespaceId);
            if (!collapsed) {
                JsonHelper.expectEndObject(jsonParser);
            }
            userInfo.toJsonString();
            JsonProcessor.onDeserialized(userInfo);
            return userInfo;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object deserialize(BaseJsonParser jsonParser) {
        // Top-level reads are never collapsed, so each reader checks the braces and tag itself.
        switch (this.variant) {
            case 0:
                return deserializeRootInfo(jsonParser, false);
            case 1:
                return deserializeTeamInfo(jsonParser, false);
            default:
                return deserializeUserInfo(jsonParser, false);
        }
    }

    @Override
    public final void serialize(Object value, JsonGenerator generator) {
        // value is cast to the variant's type, so a value of the wrong type throws
        // ClassCastException.
        switch (this.variant) {
            case 0: {
                RootInfo rootInfo = (RootInfo) value;
                // Subtypes are checked first so they are written with their tag. This lets
                // deserializeRootInfo rebuild the same subtype from the output.
                if (rootInfo instanceof TeamInfo) {
                    teamSerializer.serializeTeamInfo((TeamInfo) rootInfo, generator);
                    break;
                } else if (rootInfo instanceof UserInfo) {
                    userSerializer.serializeUserInfo((UserInfo) rootInfo, generator);
                    break;
                } else {
                    // A plain RootInfo is written untagged, which deserializeRootInfo reads back
                    // through its field loop.
                    generator.writeStartObject();
                    generator.writeFieldName("root_namespace_id");
                    generator.writeString(rootInfo.rootNamespaceId);
                    generator.writeFieldName("home_namespace_id");
                    generator.writeString(rootInfo.homeNamespaceId);
                    generator.writeEndObject();
                    break;
                }
            }
            case 1:
                serializeTeamInfo((TeamInfo) value, generator);
                break;
            default:
                serializeUserInfo((UserInfo) value, generator);
                break;
        }
    }

    public void serializeTeamInfo(TeamInfo teamInfo, JsonGenerator generator) {
        generator.writeStartObject();
        // The tag follows the opening brace, matching the readers, which take the tag right after
        // expectStartObject.
        writeTag("team", generator);
        generator.writeFieldName("root_namespace_id");
        generator.writeString(teamInfo.rootNamespaceId);
        generator.writeFieldName("home_namespace_id");
        generator.writeString(teamInfo.homeNamespaceId);
        generator.writeFieldName("home_path");
        generator.writeString(teamInfo.homePath);
        generator.writeEndObject();
    }

    /**
     * Writes the user tag and the same two ids the untagged root form uses, so the tag alone tells
     * the two apart when read back.
     */
    public void serializeUserInfo(UserInfo userInfo, JsonGenerator generator) {
        generator.writeStartObject();
        writeTag("user", generator);
        generator.writeFieldName("root_namespace_id");
        generator.writeString(userInfo.rootNamespaceId);
        generator.writeFieldName("home_namespace_id");
        generator.writeString(userInfo.homeNamespaceId);
        generator.writeEndObject();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged.
        // The declared return type lets callers write throw sneakyThrow(...) so the compiler sees
        // the branch end.
        throw (T) thrown;
    }
}
