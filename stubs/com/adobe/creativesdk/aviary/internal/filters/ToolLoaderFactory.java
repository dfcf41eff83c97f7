// Stand-in for the image editor SDK, which no registry serves: called members only.
package com.adobe.creativesdk.aviary.internal.filters;

public class ToolLoaderFactory {

    public enum Tools { EFFECTS }
}
