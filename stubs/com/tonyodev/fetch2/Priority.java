// Stand-in for Fetch2's Priority (Fetch2 is not served).
package com.tonyodev.fetch2;

public enum Priority {
    LOW, NORMAL, HIGH
}
