// Compile shell: area B fills it.
package com.thaidramapro.data.local.entity;

public class Media {
}
